/*
 * Runs after the age update: on success it sets num on the cached current user to the expected
 * value and saves it, handing the result to UserUpdateListener. An error or a missing logged-in
 * user ends the chain with no action.
 */
package unnamed;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import nico.styTool.MyUser;

class NumUpdateListener extends UpdateListener {
    final AgeIncrementQueryListener parent;

    NumUpdateListener(final AgeIncrementQueryListener parent) {
        this.parent = parent;
    }

    @Override
    public void done(final BmobException e) {
        if (e == null) {
            final MyUser currentUser = BmobUser.getCurrentUser(MyUser.class);
            if (currentUser != null) {
                // parent.parent is the UserNumQueryListener, whose expectedNum holds the formatted
                // server time.
                currentUser.setNum(this.parent.parent.expectedNum);
                currentUser.update(BmobUser.getCurrentUser(MyUser.class).getObjectId(), new UserUpdateListener(this));
            }
        }
    }
}
