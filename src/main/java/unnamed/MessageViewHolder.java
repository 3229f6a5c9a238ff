/*
 * Caches the avatar, name, status, message and time views of one notification row, so
 * NotifyMsgAdapter can refill a recycled row without new lookups.
 */
package unnamed;

import android.widget.TextView;

import nico.styTool.CircleImageView;

class MessageViewHolder {

    final NotifyMsgAdapter owner;

    CircleImageView avatarView;

    TextView nameView;

    TextView statusView;

    TextView messageView;

    TextView timeView;

    MessageViewHolder(NotifyMsgAdapter adapter) {

        this.owner = adapter;
    }
}
