/*
 * Caches a chat row's text and avatar views; ChatMessageAdapter stores it as the row's tag.
 */
package unnamed;

import android.widget.TextView;

import nico.styTool.CircleImageView;

class ViewHolder4 {

    TextView text;
    CircleImageView avatar;
    final ChatMessageAdapter adapter;

    ViewHolder4(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }
}
