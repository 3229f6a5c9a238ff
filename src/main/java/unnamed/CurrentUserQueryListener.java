/*
 * Callback for UserProfileActivity's user query; its only visible effect is a short toast of the
 * exception text when the query fails.
 */
package unnamed;

import android.widget.Toast;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import nico.styTool.MyUser;
import nico.styTool.UserProfileActivity;

public class CurrentUserQueryListener extends QueryListener<MyUser> {

    final UserProfileActivity activity;

    public CurrentUserQueryListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(MyUser user, BmobException e) {
        if (e != null) {
            Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
