/*
 * Click handler that calls HelpsCommentActivity.sendComment, but returns early whenever
 * FileUtil.isWithinMillis(5200) reports true.
 */
package unnamed;

import android.view.View;

import nico.styTool.HelpsCommentActivity;

public class CommentClickListener3 implements View.OnClickListener {
    final HelpsCommentActivity activity;

    public CommentClickListener3(HelpsCommentActivity activity){this.activity = activity;}

    @Override 
    public void onClick(View view) {
	if(FileUtil.isWithinMillis(5200)) return;
        HelpsCommentActivity.sendComment(activity); }
}
