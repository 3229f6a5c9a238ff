/*
 * Shows the points layout, starts an asynchronous fetch of the current user's record by object id
 * for UserQueryListener to handle, and hands the spend button to UserQueryClickListener.
 */
package nico.styTool;

import android.os.Bundle;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;

import dump.z.BaseActivity;

import unnamed.UserQueryClickListener;
import unnamed.UserQueryListener;

/** The points screen opened after the daily check-in: its button spends points (UserQueryClickListener). */
public class Main3Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.points);
        MyUser user = BmobUser.getCurrentUser(MyUser.class);
        // The object id is read from the current user without a check, so this screen needs a
        // logged-in user.
        new BmobQuery<MyUser>().getObject(user.getObjectId(), new UserQueryListener(this));
        findViewById(R.id.points_spend).setOnClickListener(new UserQueryClickListener(this));
    }
}
