/*
 * Callback for a Bmob query of Comment records made for a HelpsCommentActivity. On success with at
 * least one result, it replaces the activity's comment list and refreshes that activity's adapter.
 */
package unnamed;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import java.util.List;

import nico.styTool.Comment;
import nico.styTool.HelpsCommentActivity;

/*
 * 任务评论查询监听
 */
public class CommentFindListener3 extends FindListener<Comment> {

	final HelpsCommentActivity activity;

	public CommentFindListener3(HelpsCommentActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public void done(List<Comment> list, BmobException e) {
		// An error or an empty result leaves the current list and view unchanged.
		if (e == null && list.size() > 0) {
			// Clearing before addAll swaps the list contents in place rather than appending
			// duplicates.
			HelpsCommentActivity.getComments(activity).clear();
			HelpsCommentActivity.getComments(activity).addAll(list);
			HelpsCommentActivity.getCommentAdapter(activity).notifyDataSetChanged();
		}
	}

}
