/*
 * Bmob query callback for Main3Activity that, given a fetched user, looks up a ContentRecord by a
 * decoded objectId and lets ContentCheckListener2 choose between showing the user's age and
 * closing the activity; errors are ignored.
 */
package unnamed;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import nico.styTool.Main3Activity;
import nico.styTool.MyUser;

public class UserQueryListener extends QueryListener<MyUser> {

    final Main3Activity activity;

    public UserQueryListener(Main3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void done(MyUser user, BmobException e) {
        this.handleUser(user, e);
    }


    public void handleUser(MyUser user, BmobException e) {
        if(e == null) {
            if(String.valueOf(user.getAge()).equals("")) {
                return;
            }

            BmobQuery query = new BmobQuery();
            query.getObject(StringDecoder.decode(new byte[0], ""), new ContentCheckListener2(this, user));
        }
    }
}
