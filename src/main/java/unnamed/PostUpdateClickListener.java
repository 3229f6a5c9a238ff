/*
 * Dialog confirm handler that trims the text in the input field, encodes it with
 * ItemAdapter.encode, and updates the owner's post on the server through a new Post that carries
 * only the new content.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import dump.r.Post;

class PostUpdateClickListener implements DialogInterface.OnClickListener {

    final PostItemClickListener owner;
    final EditText input;

    PostUpdateClickListener(PostItemClickListener owner, EditText input) {
        this.owner = owner;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String updateContent = input.getText().toString().trim();
        // Blank or whitespace-only input leaves the post unchanged.
        if(TextUtils.isEmpty(updateContent)) {
            return;
        }
        //通过本地Post对象，此时作为要更新的数据
        Post updatePost = new Post();
        updatePost.setContent(ItemAdapter.encode(updateContent));
        // The update targets the existing post's object id, and PostUpdateListener reloads the
        // posts when it succeeds.
        updatePost.update(owner.post.getObjectId(), new PostUpdateListener(this));
    }
}
