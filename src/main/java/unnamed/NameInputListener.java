/*
 * Reads a trimmed name from a dialog's text field. A blank name only shows a toast. Otherwise the
 * name is saved, behind a decoded prefix, into private shared preferences, and a non-cancelable
 * follow-up dialog opens. Both of that dialog's listeners receive this object, which gives them
 * the activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.EditText;

final class NameInputListener implements DialogInterface.OnClickListener {
    final FragmentActivity activity;
    final EditText input;

    NameInputListener(EditText editText, FragmentActivity activity) {
        this.input = editText;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = this.input.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(this.activity, StringDecoder.decode(new byte[]{}, ""), 0);
            return;
        }
        // apply writes the change in the background, and the stored value is a decoded prefix
        // followed by the name.
        SharedPreferences sharedPref = this.activity.getSharedPreferences(StringDecoder.decode(new byte[]{}, ""), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPref.edit();
        edit.putString(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + name);
        edit.apply();
        // Because setCancelable(false) is set, back presses and outside touches do not dismiss
        // this dialog; the user must pick one of its two buttons.
        new DialogBuilder(this.activity).setMessage(StringDecoder.decode(new byte[]{}, "")).setCancelable(false).setNegativeButton(StringDecoder.decode(new byte[]{}, ""), new CopyPreferenceClickListener(this)).setPositiveButton(StringDecoder.decode(new byte[]{}, ""), new SavedUrlListener(this)).create().show();
    }
}
