/*
 * Starts an activity for an intent that carries only a decoded Uri as data, with no action set.
 * Any exception from the launch, such as no activity matching, is swallowed, so the click then has
 * no visible effect.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class UrlOpenListener implements DialogInterface.OnClickListener {
    final ContentCheckListener3 owner;

    UrlOpenListener(ContentCheckListener3 listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        String url = StringDecoder.decode(new byte[]{}, "");
        intent.setData(Uri.parse(url));
        try {
            this.owner.activity.startActivity(intent);
        } catch (Exception e) {
            // Ignore activity launch exceptions for URL opening
        }
    }
}
