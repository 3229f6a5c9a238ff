/*
 * Dialog button handler that sends the stored text through an explicit intent. The action and
 * extra key come from ByteStringDecoder; the MIME type and component names also pass through
 * StringDecoder2. A failure to start the activity is caught and printed.
 */
package unnamed;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;

class ShareClickListener3 implements DialogInterface.OnClickListener {

    final DownloadStartListener owner;

    final String text;


    ShareClickListener3(DownloadStartListener owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        Intent intent = new Intent();
        intent.setAction(ByteStringDecoder.decode(new byte[]{}, ""));
        intent.putExtra(ByteStringDecoder.decode(new byte[]{}, ""), text);
        intent.setType(StringDecoder2.decode(ByteStringDecoder.decode(new byte[]{}, "")));
        // Setting a component makes the intent explicit, so only that one activity can receive it;
        // if it is absent, startActivity throws into the catch below.
        intent.setComponent(new ComponentName(StringDecoder2.decode(ByteStringDecoder.decode(new byte[]{}, ""))
                , StringDecoder2.decode(ByteStringDecoder.decode(new byte[]{}, ""))));

        try {
            owner.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
