/*
 * Query callback for loadPosts: on success it makes the returned list the fragment's shared posts
 * and refreshes the adapter, and on error it shows the exception message in a short toast. Either
 * way the loading dialog is dismissed.
 */
package unnamed;

import android.widget.Toast;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import dump.r.Post;

import java.util.List;

class PostsLoadListener extends FindListener<Post> {
    final PostListFragment owner;
    PostsLoadListener(PostListFragment fragment)
    {
        owner=fragment;
    }

    @Override
    public void done(List<Post> list, BmobException e) {
        if(e == null) {
            // Replaces the static list with the returned one rather than copying into it.
            PostListFragment.posts=list;
            owner.adapter.notifyDataSetChanged();
            owner.loadingDialog.dismiss();
        } else {
            owner.loadingDialog.dismiss();
            Toast.makeText(owner.getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
