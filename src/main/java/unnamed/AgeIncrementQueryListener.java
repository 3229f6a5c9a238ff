/*
 * Fetches the current user's record and writes back an age one higher than the fetched value to
 * the logged-in user's object, then passes control to NumUpdateListener. parent keeps the
 * UserNumQueryListener reachable, so later steps can read its expectedNum.
 */
package unnamed;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import nico.styTool.MyUser;

class AgeIncrementQueryListener extends QueryListener<MyUser> {
    final UserNumQueryListener parent;

    AgeIncrementQueryListener(final UserNumQueryListener parent) {
        this.parent = parent;
    }

    @Override
    public void done(final MyUser myUser, final BmobException ex) {
        this.onUserLoaded(myUser, ex);
    }

    public void onUserLoaded(final MyUser myUser, final BmobException ex) {
        if (ex == null) {
            // A fresh MyUser with only the age set is used for the update. For example, a fetched
            // age of 5 stores 6.
            final Integer n = myUser.getAge() + 1;
            final MyUser myUser2 = new MyUser();
            myUser2.setAge(n);
            myUser2.update(((BmobUser)BmobUser.getCurrentUser((Class) MyUser.class)).getObjectId(), new NumUpdateListener(this));
        }
    }
}
