/*
 * Handles the confirm button of a dialog that asks for a verification code. The typed code is
 * checked against a decoded constant. On a match the user is marked email-verified and saved, and
 * VerifyUpdateListener reports the result.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

class EmailVerifyClickListener implements DialogInterface.OnClickListener {
  final UserProfileQueryListener owner;
  final EditText input;

  EmailVerifyClickListener(UserProfileQueryListener parent, EditText et) {
    this.owner = parent;
    this.input = et;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Trimming means input made only of spaces counts as empty.
    String verifyCode = input.getText().toString().trim();
    if (TextUtils.isEmpty(verifyCode)) {
      ToastUtil.showToast(owner.activity, StringDecoder.decode(new byte[]{}, ""), 0);
      return;
    }

      if (StringDecoder.decode(new byte[]{}, "").equals(verifyCode)) {
          owner.user.setEmailVerified(true);
          // The update is keyed by the user's own object id.
          owner.user.update(owner.user.getObjectId(), new VerifyUpdateListener(this));
        } else {
          Toast.makeText(owner.activity, StringDecoder.decode(new byte[]{}, ""),
              Toast.LENGTH_SHORT).show();
        }
  }
}
