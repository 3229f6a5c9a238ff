/*
 * On click, fetches the logged-in user's record from Bmob by objectId and passes it to
 * UserAgeQueryListener, starting the age and email-verification chain.
 */
package unnamed;

import android.view.View;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;

import nico.styTool.Main3Activity;
import nico.styTool.MyUser;

public class UserQueryClickListener implements View.OnClickListener {

    final Main3Activity activity;

    public UserQueryClickListener(Main3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The result is dereferenced directly, so a user must be logged in.
        BmobUser currentUser = BmobUser.getCurrentUser(MyUser.class);
        BmobQuery<MyUser> query = new BmobQuery<MyUser>();
        query.getObject(currentUser.getObjectId(), new UserAgeQueryListener(this));
    }
}
