/*
 * Receives the result of the Bmob reset request started by PasswordResetClickListener and shows a
 * short toast in the fragment's activity, reaching the fragment through owner.owner.
 */
package unnamed;

import android.widget.Toast;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

class ResetPasswordListener extends UpdateListener {

    final PasswordResetClickListener owner;

    ResetPasswordListener(PasswordResetClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void done(BmobException e) {
        // A null exception means success, and only then is the email field cleared; after a
        // failure the typed address stays for another try.
        if (e == null) {
            Toast.makeText(this.owner.owner.getActivity(), StringCipher.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
            this.owner.owner.emailInput.setText(null);
            return;
        }
        Toast.makeText(this.owner.owner.getActivity(), StringCipher.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
    }
}
