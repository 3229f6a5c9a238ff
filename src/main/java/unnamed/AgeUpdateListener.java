/*
 * Third step of the chain started by UserQueryClickListener: after the emailVerified flag is
 * saved, it stores the fetched user's age minus 3 on the current user, or toasts the save error.
 */
package unnamed;

import android.widget.Toast;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import nico.styTool.MyUser;

class AgeUpdateListener extends UpdateListener {

    final EmailVerifyQueryListener parent;

    AgeUpdateListener(EmailVerifyQueryListener parent) {
        this.parent = parent;
    }

    @Override
    public void done(BmobException e) {
        if(e == null) {
            // Uses the age fetched earlier (newUser), e.g. 5 becomes 2; UserAgeQueryListener only
            // starts the chain for ages above 2, so the result is at least 0.
            Integer newAge = this.parent.newUser.getAge() - 3;
            MyUser update = new MyUser();
            update.setAge(newAge);
            MyUser currentUser = BmobUser.getCurrentUser(MyUser.class);
            update.update(currentUser.getObjectId(), new UpdateDoneListener2(this));
        }
        else
        {
            // Reaches the activity through EmailVerifyQueryListener, UserAgeQueryListener and
            // UserQueryClickListener.
            Toast.makeText(this.parent.parent.parent.activity, StringDecoder.decode(new byte[0], "") + e, Toast.LENGTH_SHORT).show();
        }
    }
}
