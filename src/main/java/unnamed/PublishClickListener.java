/*
 * Click listener that sends a signed-in Bmob user to PublishActivity and anyone else to app_th.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.bmob.v3.BmobUser;

import nico.Compat.CompatActivity;
import nico.styTool.MyUser;
import nico.styTool.PublishActivity;
import nico.styTool.app_th;

public class PublishClickListener implements View.OnClickListener {
    final CompatActivity activity;

    public PublishClickListener(CompatActivity compatActivity) {
        this.activity = compatActivity;
    }

    @Override
    public void onClick(View view) {
        // A non-null MyUser from BmobUser.getCurrentUser counts as signed in. The check runs on
        // every click, so signing in or out changes where the next click goes.
        Intent intent = BmobUser.getCurrentUser(MyUser.class) != null ? new Intent(this.activity, PublishActivity.class) : new Intent(this.activity, app_th.class);
        this.activity.startActivity(intent);
    }
}
