/*
 * Dialog button handler that starts an activity from an Intent whose action is a decoded string,
 * using the activity passed in at construction.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

final class ActionLaunchClickListener implements DialogInterface.OnClickListener {
    final FragmentActivity activity;

    ActionLaunchClickListener(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent((StringDecoder.decode(new byte[]{}, ""))));
    }
}
