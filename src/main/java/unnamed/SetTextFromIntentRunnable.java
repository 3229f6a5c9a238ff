/*
 * Runnable that copies a string extra, read under a decoded key from the activity's intent, into
 * the view returned by htmlActivity.getUrlInput.
 */
package unnamed;

import android.content.Intent;

import nico.styTool.htmlActivity;

public class SetTextFromIntentRunnable implements Runnable {

    final htmlActivity activity;

    public SetTextFromIntentRunnable(htmlActivity activityIn) {
        activity = activityIn;
    }

    @Override
    public void run() {
        Intent intent = activity.getIntent();
        htmlActivity.getUrlInput(activity).setText(
                intent.getStringExtra(ByteStringDecoder.decode(new byte[]{
                }, "")));
    }
}
