/*
 * Bmob save callback for a reply, with both done overloads forwarding to onSaveResult. On success
 * it notifies the post's author unless the replier is that author, shows a toast, calls
 * setEnabled(false) on the activity and triggers a new query; on failure it only shows a toast.
 */
package unnamed;

import android.widget.Toast;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import nico.styTool.HelpsCommentActivity;
import nico.styTool.MyUser;

public class ReplySaveListener extends SaveListener {
    final HelpsCommentActivity activity;
    final MyUser user;
    final String content;

    public ReplySaveListener(HelpsCommentActivity activity, MyUser user, String content) {
        this.activity = activity;
        this.user = user;
        this.content = content;
    }

    @Override 
    public void done(Object s, BmobException e) { onSaveResult((String) s, e); }

    @Override
    public void done(Object s, Object e) { onSaveResult((String) s, (BmobException) e); }
	
    public void onSaveResult(String s, BmobException e) { 
        if (e == null) {
            // Object ids are compared, so replying to one's own post sends no notification.
            if (!user.getObjectId()
		.equals(HelpsCommentActivity.getPost(activity).getUser().getObjectId()))
                HelpsCommentActivity.notifyAuthorOf(activity, user, content);
	    ToastUtil.showToast(activity, StringDecoder.decode(new byte[] {}, ""), Toast.LENGTH_SHORT);
	    HelpsCommentActivity.setEnabled(activity, false);
	    HelpsCommentActivity.triggerQuery(activity);
	} else
	    ToastUtil.showToast(activity, StringDecoder.decode(new byte[] {}, ""), Toast.LENGTH_SHORT);
    }
}
