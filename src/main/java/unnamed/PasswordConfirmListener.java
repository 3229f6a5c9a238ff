/*
 * Checks text typed into a dialog against a decoded value. Blank input and a mismatch each show a
 * short toast. A match stores a true flag through PrefsHelper and then opens a screen through
 * ActivityNavigator, using the activity held by the owning ContentCheckListener3.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

class PasswordConfirmListener implements DialogInterface.OnClickListener {
    final EditText input;
    final ContentCheckListener3 owner;

    PasswordConfirmListener(ContentCheckListener3 listener, EditText editText) {
        this.owner = listener;
        this.input = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String value = this.input.getText().toString().trim();
        if (TextUtils.isEmpty(value)) {
            // Zero is Toast.LENGTH_SHORT.
            Toast.makeText(this.owner.activity, StringDecoder.decode(new byte[]{}, ""), 0).show();
            return;
        }
        if (value.equals(StringDecoder.decode(new byte[]{}, ""))) {
            // The flag is stored before navigating, so the opened screen can already read it.
            PrefsHelper.putBoolean(StringDecoder.decode(new byte[]{}, ""), true);
            ActivityNavigator.open(this.owner.activity, StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        } else {
            Toast.makeText(this.owner.activity, StringDecoder.decode(new byte[]{}, ""), 0).show();
        }
    }
}
