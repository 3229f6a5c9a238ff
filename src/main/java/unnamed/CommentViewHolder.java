/*
 * Holds a comment row's name, content and avatar views, stored as the row's tag for reuse.
 */
package unnamed;

import android.widget.TextView;

import nico.styTool.CircleImageView;

class CommentViewHolder {
   TextView nameView;
   TextView contentView;
   CircleImageView avatarView;
}
