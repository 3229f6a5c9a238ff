/*
 * Click handler that logs in with the captured username and password through
 * BmobUser.loginByAccount, reporting to an AutoLoginResultListener. It then replaces the click
 * handler of loginButton with a SignUpDialogClickListener.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import cn.bmob.v3.BmobUser;

class LoginClickListener implements View.OnClickListener {
    final RegisterClickListener owner;
    final String username;
    final String password;
    final Button loginButton;
    LoginClickListener(RegisterClickListener owner, String username, String password, Button loginButton) {
        this.owner = owner;
        this.username = username;
        this.password = password;
        this.loginButton = loginButton;
    }
    @Override
    public void onClick(View v) {

        BmobUser.loginByAccount(username,password,new AutoLoginResultListener(LoginClickListener.this));
        // The swap does not depend on the login result, so later taps of the button go to the new
        // listener.
        loginButton.setOnClickListener(new SignUpDialogClickListener(this));

    }

}
