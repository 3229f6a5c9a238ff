/*
 * Dialog button handler that starts an activity from the held activity for an intent whose action
 * is decoded at click time, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

final class StartActivityListener implements DialogInterface.OnClickListener {

    final FragmentActivity activity;

    StartActivityListener(FragmentActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, ""));
        // With no activity to handle the action, startActivity throws ActivityNotFoundException.
        activity.startActivity(intent);
    }
}
