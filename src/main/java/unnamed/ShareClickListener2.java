/*
 * Click handler that builds an intent whose action, one extra and MIME type all come from decoded
 * strings, then starts it from the welcome activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import nico.styTool.WelcomeActivity;

public class ShareClickListener2 implements View.OnClickListener {

    final WelcomeActivity activity;
    public ShareClickListener2(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(new byte[] {}, ""));
        intent.putExtra(StringDecoder.decode(new byte[] {}, ""),
                StringDecoder.decode(new byte[] {}, ""));
        intent.setType(StringDecoder.decode(new byte[] {}, ""));
        // startActivity throws ActivityNotFoundException if no installed app handles this intent.
        activity.startActivity(intent);
    }
}
