/*
 * First step of the chain started by UserQueryClickListener: receives the current user's server
 * record and, when its age is above 2, fetches the same user again for EmailVerifyQueryListener
 * along with the cached user and this record; otherwise it shows a decoded toast. Errors are
 * ignored.
 */
package unnamed;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import nico.styTool.MyUser;

class UserAgeQueryListener extends QueryListener<MyUser> {

    final UserQueryClickListener parent;

    UserAgeQueryListener(UserQueryClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void done(MyUser user, BmobException e) {
        this.handleUser(user, e);
    }


    public void handleUser(MyUser user, BmobException e) {
        if(e != null) { }
        else {
            // Age 3 or more continues, so AgeUpdateListener's subtraction of 3 stays at 0 or
            // above; age 2 only gets the toast.
            if(user.getAge().intValue() > 2) {
                MyUser currentUser = BmobUser.getCurrentUser(MyUser.class);
                BmobQuery query = new BmobQuery();
                query.getObject(currentUser.getObjectId(), new EmailVerifyQueryListener(this, currentUser, user));
            }
            else {
                ShortToast.showShortToast(this.parent.activity, StringDecoder.decode(new byte[0], ""));
            }
        }
    }
}
