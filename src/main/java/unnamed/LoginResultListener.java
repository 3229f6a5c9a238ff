package unnamed;

import android.widget.Toast;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.LogInListener;

import nico.styTool.MyUser;

class LoginResultListener extends LogInListener<MyUser> {

    final LoginFragment owner;

    LoginResultListener(LoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public void done(MyUser user, BmobException e) {
        if (e == null) {
            owner.queryInstallations(user);
            owner.getActivity().finish();
            return;
        }
        Toast.makeText(owner.getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
