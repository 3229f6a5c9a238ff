/*
 * Bmob update callback that asks the owning adapter's owner to reload its posts when the update
 * finishes without an exception.
 */
package unnamed;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

class PostUpdateListener extends UpdateListener {

    final PostUpdateClickListener owner;

    PostUpdateListener(PostUpdateClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void done(BmobException e) {
        // On failure nothing is shown and nothing is retried.
        if(e==null){
        owner.owner.adapter.owner.loadPosts();
        }
    }
}
