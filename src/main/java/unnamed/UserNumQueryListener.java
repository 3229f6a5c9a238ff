/*
 * Checks the fetched user's num against the formatted server time. If they are equal, it opens
 * Main3Activity. If they differ and a user is still logged in, it refetches the user, so that
 * AgeIncrementQueryListener raises the age and NumUpdateListener stores the time string as num.
 * Fetch errors produce a toast depending on the preferences and the error code.
 */
package unnamed;

import android.widget.Toast;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import nico.styTool.Main3Activity;
import nico.styTool.MyUser;
import nico.styTool.UserProfileActivity;

class UserNumQueryListener extends QueryListener<MyUser> {
    final ServerTimeQueryListener parent;
    /**
     * Formatted server time, read later by NumUpdateListener through the parent links.
     */
    final String expectedNum;
    final BmobUser currentUser;

    UserNumQueryListener(final ServerTimeQueryListener parent, final String expectedNum, final BmobUser currentUser) {
        this.parent = parent;
        this.expectedNum = expectedNum;
        this.currentUser = currentUser;
    }

    @Override
    public void done(MyUser myUser, BmobException ex) {
        onUserFetched(myUser, ex);
    }

    public void onUserFetched(final MyUser user, final BmobException e) {
        if (e == null) {
            // A match means num already equals the current formatted time, so the age is not
            // incremented again.
            if (user.getNum().equals(this.expectedNum)) {
                this.parent.parent.activity.openActivity((Class)Main3Activity.class);
            }
            else if ((MyUser)BmobUser.getCurrentUser((Class)MyUser.class) != null) {
                new BmobQuery().getObject(this.currentUser.getObjectId(), new AgeIncrementQueryListener(this));
            }
        }
        else {
            final UserProfileActivity activity;
            final String message;
            // With null preferences, the raw exception text is shown. Otherwise only error code
            // 9015 shows a decoded message, and every other code returns with no toast.
            if (this.parent.parent.preferences == null) {
                activity = this.parent.parent.activity;
                message = e.toString();
            } else {
                if (e.getErrorCode() != 9015) {
                    e.getErrorCode();
                    return;
                }
                activity = this.parent.parent.activity;
                message = StringDecoder.decode(new byte[] {}, "");
            }
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
