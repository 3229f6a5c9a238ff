/*
 * Positive-button listener for the folder confirmation dialog. It rewrites a stored preference and
 * deletes the activity's current directory. When the dialog's checkbox is ticked, it also creates
 * a file at a path read from preferences.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v7.widget.AppCompatCheckBox;

import nico.styTool.ChoseImg_styT;

class ConfirmClickListener2 implements DialogInterface.OnClickListener {

    final FolderSelectCallback callback;
    final AppCompatCheckBox checkBox;

    ConfirmClickListener2(FolderSelectCallback callback, AppCompatCheckBox checkBox) {
        this.callback = callback;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PrefsHelper.put(String.valueOf(PrefsHelper.get(StringDecoder.decode(new byte[]{}, ""), "")), "" + PrefsHelper.get(StringDecoder.decode(new byte[]{}, ""), ""));
        // The directory deleted is the one FolderSelectCallback set on the activity just before it
        // showed this dialog.
        this.callback.activity.deleteDirectory(String.valueOf(ChoseImg_styT.getCurrentDir(this.callback.activity)));
        if (this.checkBox.isChecked()) {
            this.callback.activity.createFile(String.valueOf(PrefsHelper.get(StringDecoder.decode(new byte[]{}, ""), "")));
        }

    }
}
