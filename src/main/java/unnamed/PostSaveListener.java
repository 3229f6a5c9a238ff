/*
 * Save callback for a new post: both done overloads cast their arguments and pass them to onSaved,
 * which reloads the post list on success and does nothing on error.
 */
package unnamed;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

class PostSaveListener extends SaveListener {
    final PostListFragment owner;
    PostSaveListener(PostListFragment fragment)
    {
        owner=fragment;
    }

    @Override
    public void done(Object o, BmobException e) {
        onSaved((String) o,e);
    }

    @Override
    public void done(Object o, Object o2) {
        onSaved((String) o, (BmobException) o2);
    }

    public void onSaved(String str,BmobException e)
    {
        if(e==null)
        {
            owner.loadPosts();
        }
    }
}
