/*
 * Dialog button handler that starts an intent for a result. The intent's action and URI scheme
 * come from decoded strings. Its URI carries the app's own package name as the scheme-specific
 * part.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import mivefen.Activity.Main10Activity;

public class OpenAppSettingsClickListener implements DialogInterface.OnClickListener {
    final Main10Activity activity;

    public OpenAppSettingsClickListener(Main10Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(new byte[] {}, ""));
        Uri uri = Uri.fromParts(StringDecoder.decode(new byte[] {}, ""), this.activity.getPackageName(), null);
        intent.setData(uri);
        // The activity's result callback receives request code 123 for this launch.
        this.activity.startActivityForResult(intent, 123);
    }
}
