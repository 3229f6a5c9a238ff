package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

class LoginEditorActionListener implements TextView.OnEditorActionListener {

    final LoginFragment owner;

    LoginEditorActionListener(LoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        owner.attemptLogin();
        return true;
    }
}
