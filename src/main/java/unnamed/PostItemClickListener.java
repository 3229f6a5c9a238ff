/*
 * Opens an editing dialog for one post when its row is tapped. The text field is filled with the
 * decoded content, and an inline button opens a delete confirmation. The dialog's buttons copy,
 * save the edited text, or do nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import dump.r.Post;

import nico.styTool.R;

class PostItemClickListener implements View.OnClickListener {
    final PostListAdapter adapter;
    final Post post;

    PostItemClickListener(PostListAdapter adapter, Post post) {
        this.adapter = adapter;
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        View dialogView = LayoutInflater.from(adapter.context).inflate(R.layout.e, null);
        EditText text = (EditText) dialogView.findViewById(R.id.bc);
        Button button = (Button) dialogView.findViewById(R.id.ba);
        text.setText(ItemAdapter.decode(post.getContent()));
        // The inline button's listener holds this one and reaches the post and the adapter through
        // it.
        button.setOnClickListener(new PostItemEditClickListener(this));
        // The dialog is built non-cancelable, so back presses and outside taps do not close it;
        // only its buttons do.
        new DialogBuilder(adapter.context).setView(dialogView)
                .setNeutralButton(StringDecoder.decode(new byte[]{}, "")
                        , new CopyClickListener(this))
                .setPositiveButton(android.R.string.ok, new PostUpdateClickListener(this, text))
                .setNegativeButton(android.R.string.no, new NoOpDialogClickListener(this))
                .setCancelable(false).create().show();
    }
}
