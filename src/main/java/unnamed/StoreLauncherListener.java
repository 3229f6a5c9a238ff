/*
 * Dialog click listener that starts the NativeConfigStore activity from the given
 * FragmentActivity, putting one string extra on the intent first; the dialog and button arguments
 * are ignored.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import nico.styTool.NativeConfigStore;

final class StoreLauncherListener implements DialogInterface.OnClickListener {
    final FragmentActivity activity;

    StoreLauncherListener(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, NativeConfigStore.class);
        intent.putExtra(StringCipher.decode(new byte[]{}, ""), StringCipher.decode(new byte[]{}, ""));
        activity.startActivity(intent);
    }
}
