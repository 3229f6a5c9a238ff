package unnamed;

import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import nico.styTool.MyUser;

/**
 * Handles the sign-up result. On success it starts the installation binding with the user built in
 * the form and closes the hosting activity. On failure it shows a toast whose message depends on
 * the Bmob error code.
 */
class SaveUserListener extends SaveListener<MyUser> {

    final RegisterFragment owner;

    final MyUser user;

    SaveUserListener(RegisterFragment owner, MyUser user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void done(MyUser savedUser, BmobException exception) {
        this.onSaved(savedUser, exception);
    }

    public void onSaved(MyUser savedUser, BmobException exception) {
        if (exception == null) {
            // The form's user object is passed on instead of savedUser, and binding starts even if
            // the fragment is no longer attached.
            owner.bindInstallation(user);
            FragmentActivity activity = owner.getActivity();
            if (activity != null) {
                activity.finish();
            }
            return;
        }
        // Once the fragment is detached there is no context for a toast, so the error is dropped.
        if (owner.getActivity() == null) {
            return;
        }
        String text;
        // Codes 202, 304, 9010 and 203 each map to a fixed decoded message. Any other code uses a
        // decoded prefix followed by the exception's string form, so unexpected errors still show
        // some detail.
        if (exception.getErrorCode() == 202) {
            text = StringDecoder.decode(new byte[]{}, "");
        } else if (exception.getErrorCode() == 304) {
            text = StringDecoder.decode(new byte[]{}, "");
        } else if (exception.getErrorCode() == 9010) {
            text = StringDecoder.decode(new byte[]{}, "");
        } else if (exception.getErrorCode() == 203) {
            text = StringDecoder.decode(new byte[]{}, "");
        } else {
            text = StringDecoder.decode(new byte[]{}, "") + exception;
        }
        Toast.makeText(owner.getActivity(), text, Toast.LENGTH_SHORT).show();
    }
}
