/*
 * Handles a dialog button by asking the package manager for the launch intent of a fixed package
 * and starting it from the settings activity. When no launch intent exists, it shows a short toast
 * instead.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import qiwu.qq_simplity.SettingActivity;

public class LaunchAppClickListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    public LaunchAppClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = this.activity.getPackageManager()
                .getLaunchIntentForPackage(StringDecoder.decode(new byte[]{}, ""));
        if (intent != null) {
            this.activity.startActivity(intent);
        } else {
            Toast.makeText(this.activity,
                    StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        }
    }
}
