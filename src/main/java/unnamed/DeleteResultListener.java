/*
 * Reloads the post list after a successful delete. On failure nothing happens and the list stays
 * as it was. The fragment is reached back through the delete, edit and item listeners and the
 * adapter.
 */
package unnamed;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

class DeleteResultListener extends UpdateListener {
    final DeletePostClickListener parent;

    DeleteResultListener(DeletePostClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void done(BmobException ex) {
        if (ex == null) {
            parent.parent.parent.adapter.owner.loadPosts();
        }
    }
}
