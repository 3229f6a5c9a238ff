package unnamed;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import dump.model.ContentRecord;

import nico.styTool.MyUser;
import nico.styTool.UserProfileActivity;

/** The profile screen's user query: with the user loaded, looks up the record that lets its points show. */
public class ProfileActivity extends QueryListener<MyUser> {

    final UserProfileActivity activity;

    public ProfileActivity(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(MyUser user, BmobException e) {
        if (e == null) {
            new BmobQuery<ContentRecord>().getObject(StringDecoder.decode(new byte[]{}, ""), new AgeDisplayQueryListener(this, user));
        }
    }
}
