/*
 * Deletes the post shown in the edit dialog once the user confirms, and hands the outcome to a
 * result listener.
 */
package unnamed;

import android.content.DialogInterface;

import dump.r.Post;

class DeletePostClickListener implements DialogInterface.OnClickListener {
    final PostItemEditClickListener parent;


    DeletePostClickListener(PostItemEditClickListener parent) {
        this.parent = parent;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        Post post = new Post();
        // Only the object id is copied, taken from the post held by the item listener behind the
        // edit listener.
        post.setObjectId(parent.parent.post.getObjectId());
        post.delete(new DeleteResultListener(this));
    }


}
