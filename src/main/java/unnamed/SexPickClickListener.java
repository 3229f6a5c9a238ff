/*
 * Dialog item listener that writes the picked option into the profile's sex field, marks the
 * profile as changed and refreshes the save button. which indexes items, so items must list the
 * same entries as the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import nico.styTool.UserProfileActivity;

public class SexPickClickListener implements DialogInterface.OnClickListener {

    final UserProfileActivity activity;
    final String[] items;

    public SexPickClickListener(UserProfileActivity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UserProfileActivity.getSexText(activity).setText(items[which]);
        UserProfileActivity.setChanged(activity, true);
        UserProfileActivity.refreshSaveButton(activity);
    }
}
