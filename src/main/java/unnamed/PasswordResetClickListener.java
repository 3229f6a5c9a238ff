/*
 * Handles the reset button of ResetPasswordFragment. It reads the trimmed email from the
 * fragment's input and asks BmobUser to send a reset email, reporting the result through
 * ResetPasswordListener.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import cn.bmob.v3.BmobUser;

class PasswordResetClickListener implements View.OnClickListener {

    final ResetPasswordFragment owner;

    PasswordResetClickListener(ResetPasswordFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        String email = this.owner.emailInput.getText().toString().trim();
        // Blank or whitespace-only input returns silently, with no request sent.
        if (TextUtils.isEmpty(email)) {
            return;
        }
        BmobUser.resetPasswordByEmail(email, new ResetPasswordListener(this));
    }
}
