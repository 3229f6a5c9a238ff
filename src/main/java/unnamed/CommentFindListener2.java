/*
 * Receives the result of a comment query and, on success, puts the returned list into the static
 * list shared by every FeedAdapter, then redraws the nested comment adapter.
 */
package unnamed;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import java.util.List;

import nico.styTool.Comment;

class CommentFindListener2 extends FindListener<Comment> {
    final FeedAdapter adapter;

    CommentFindListener2(FeedAdapter feedAdapter) {
        adapter = feedAdapter;
    }

    @Override
    public void done(List<Comment> object, BmobException e) {
        // A failed query changes nothing, so the comments shown before stay on screen.
        if (e == null) {
            FeedAdapter.sharedComments = object;
            adapter.adapter.notifyDataSetChanged();
        }
    }
}
