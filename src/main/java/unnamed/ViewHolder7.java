/*
 * View holder that keeps one list row's icon, two text views and timestamp view, together with the
 * CommentAdapter2 that created it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder7 {
        ImageView icon;
        TextView text1;
        TextView text2;
        TextView timestamp;

        final CommentAdapter2 comm;
        ViewHolder7(CommentAdapter2 commentAdapter) {
            this.comm = commentAdapter;
        }
    }
