/*
 * Update callback built with a HelpsCommentActivity; its done method receives the outcome of a
 * Bmob update request.
 */
package unnamed;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import nico.styTool.HelpsCommentActivity;

/*
 * 评论更新监听接口重写
 */
public class CommentUpdateListener extends UpdateListener {

	final HelpsCommentActivity activity;

	public CommentUpdateListener(HelpsCommentActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public void done(BmobException e) {
	}

}
