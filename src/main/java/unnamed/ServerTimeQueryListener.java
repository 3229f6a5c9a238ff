/*
 * Receives the server time in the chain begun by SignatureCheckClickListener2 and formats it as a
 * date string. If a user is logged in, it fetches that user's record through UserNumQueryListener,
 * passing the string and the user. Without a logged-in user it opens app_th. A failed time query
 * does nothing.
 */
package unnamed;

import android.content.Intent;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import java.text.SimpleDateFormat;
import java.util.Date;

import nico.styTool.MyUser;
import nico.styTool.app_th;

class ServerTimeQueryListener extends QueryListener<Long> {
    final SignatureCheckClickListener2 parent;

    ServerTimeQueryListener(final SignatureCheckClickListener2 parent) {
        this.parent = parent;
    }

    @Override
    public void done(final Long aLong, final BmobException e) {
        this.onServerTime(aLong, e);
    }

    public void onServerTime(final Long l, final BmobException e) {
        if (e == null) {
            // The pattern comes from StringDecoder. The formatted string becomes
            // UserNumQueryListener's expectedNum. For example, l = 60 gives Date(60000).
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[] {}, ""));
            // The server time is given in seconds
            final String format = simpleDateFormat.format(new Date(l * 1000L));
            if (BmobUser.getCurrentUser(MyUser.class) != null) {
                final BmobQuery<MyUser> bmobQuery = new BmobQuery<MyUser>();
                // The user object is passed on, so UserNumQueryListener can refetch the same
                // objectId later.
                final BmobUser currentUser = BmobUser.getCurrentUser(MyUser.class);
                bmobQuery.getObject(currentUser.getObjectId(), new UserNumQueryListener(this, format, currentUser));
            } else {
                final Intent intent = new Intent(this.parent.activity, (Class)app_th.class);
                this.parent.activity.startActivity(intent);
            }
        }
    }
}
