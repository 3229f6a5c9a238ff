/*
 * Shows a confirmation dialog for deleting the post: the button labelled ok runs the delete and
 * the one labelled no does nothing.
 */
package unnamed;

import android.view.View;

class PostItemEditClickListener implements View.OnClickListener {
    final PostItemClickListener parent;

    PostItemEditClickListener(PostItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Uses the fragment's host context, reached through the item listener and the adapter.
        new DialogBuilder(parent.adapter.owner.getHostContext()).setTitle(StringDecoder.decode(new byte[]{}, ""))
                .setNegativeButton(android.R.string.ok, new DeletePostClickListener(this))
                .setPositiveButton(android.R.string.no, new NoOpDialogClickListener2(this))
                .create().show();
    }


}
