/*
 * Handles the result of a ContentRecord query made for ProfileActivity. On success it compares the
 * record's content with a string from StringDecoder and then either shows the user's age in a text
 * view or shows a toast and closes the activity. A failed query does nothing.
 */
package unnamed;

import android.widget.TextView;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import dump.model.ContentRecord;

import nico.styTool.MyUser;
import nico.styTool.R;

class AgeDisplayQueryListener extends QueryListener<ContentRecord> {
    final ProfileActivity parent;
    final MyUser user;

    AgeDisplayQueryListener(ProfileActivity parent, MyUser user) {
        this.parent = parent;
        this.user = user;
    }

    @Override
    public void done(final ContentRecord contentRecord, final BmobException ex) {
        this.onContentLoaded(contentRecord, ex);
    }

    /**
     * contentRecord is read only when e is null. On a match, the TextView with id pz gets a
     * decoded prefix followed by getAge(). Otherwise finish() runs right after the toast.
     */
    public void onContentLoaded(final ContentRecord contentRecord, final BmobException e) {
        if (e == null) {
            if (contentRecord.getContent().equals(StringDecoder.decode(new byte[]{}, ""))) {
                ((TextView)this.parent.activity.findViewById(R.id.pz)).setText((CharSequence)(StringDecoder.decode(new byte[]{}, "") + this.user.getAge()));
            } else {
                ToastUtil.showToast(this.parent.activity, StringDecoder.decode(new byte[]{}, ""), 0);
                this.parent.activity.finish();
            }
        }
    }
}
