/*
 * Last step of the check started by UserQueryListener: compares a fetched ContentRecord's content
 * with a decoded text. On a match it toasts the user's age; otherwise it toasts a notice and
 * finishes the Main3Activity.
 */
package unnamed;

import android.widget.Toast;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import dump.model.ContentRecord;

import nico.styTool.MyUser;

class ContentCheckListener2 extends QueryListener<ContentRecord> {

    final UserQueryListener parent;
    final MyUser user;

    ContentCheckListener2(UserQueryListener parent, MyUser user) {
        this.parent = parent;
        this.user = user;
    }

    @Override
    public void done(ContentRecord record, BmobException e) {
        this.handleContent(record, e);
    }


    public void handleContent(ContentRecord record, BmobException e) {
        // A failed lookup shows nothing and leaves the activity open.
        if(e != null) { }
        else {
            if(record.getContent().equals(StringDecoder.decode(new byte[0], ""))) {
                ShortToast.showShortToast(this.parent.activity, StringDecoder.decode(new byte[0], "") + this.user.getAge());
            }
            else {
                ToastUtil.showToast(this.parent.activity, StringDecoder.decode(new byte[0], ""), Toast.LENGTH_SHORT);
                // The toast is queued before finish, so it still appears as the activity closes.
                this.parent.activity.finish();
            }
        }
    }
}
