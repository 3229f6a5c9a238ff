/*
 * When a dialog button is pressed, opens the smali_layout_apktool screen from the stored activity,
 * ignoring which dialog or button fired.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import nico.styTool.smali_layout_apktool;

final class OpenSmaliLayoutListener implements DialogInterface.OnClickListener {
    final FragmentActivity activity;

    OpenSmaliLayoutListener(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An explicit intent names the target class directly, so no action matching is needed.
        Intent smaliLayoutActivity = new Intent(activity, smali_layout_apktool.class);
        activity.startActivity(smaliLayoutActivity);
    }
}
