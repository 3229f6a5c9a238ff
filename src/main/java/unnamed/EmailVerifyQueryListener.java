/*
 * Second step of the chain started by UserQueryClickListener: receives the current user re-fetched
 * from the server and, if its emailVerified text differs from a decoded value, sets emailVerified
 * true on the cached user and saves it, continuing in AgeUpdateListener; otherwise it toasts.
 */
package unnamed;

import android.widget.Toast;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import nico.styTool.MyUser;

class EmailVerifyQueryListener extends QueryListener<MyUser> {

    final UserAgeQueryListener parent;
    /**
     * The cached current user, the one saved with the new flag.
     */
    final MyUser user;
    /**
     * The user fetched by UserAgeQueryListener, whose age AgeUpdateListener reduces.
     */
    final MyUser newUser;

    EmailVerifyQueryListener(UserAgeQueryListener parent, MyUser user, MyUser newUser) {
        this.parent = parent;
        this.user = user;
        this.newUser = newUser;
    }

    @Override
    public void done(MyUser fetchedUser, BmobException e) {
        this.handleUserUpdate(fetchedUser, e);
    }


    public void handleUserUpdate(MyUser fetchedUser, BmobException e) {
        if(e == null) {
            // String concatenation turns the Boolean into text, so a null flag compares as "null".
            if(!("" + fetchedUser.getEmailVerified()).equals(StringDecoder.decode(new byte[0], ""))) {
                this.user.setEmailVerified(true);
                this.user.update(this.user.getObjectId(), new AgeUpdateListener(this));
            }
            else {
                Toast.makeText(this.parent.parent.activity, StringDecoder.decode(new byte[0], ""), Toast.LENGTH_SHORT).show();
            }
        }
        else {
            Toast.makeText(this.parent.parent.activity, StringDecoder.decode(new byte[0], ""), Toast.LENGTH_SHORT).show();
        }
    }
}
