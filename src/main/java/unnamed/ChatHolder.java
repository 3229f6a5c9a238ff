/*
 * Holds the views of one feed row for FeedAdapter: a container with avatar, name, time and message
 * fields, plus a status text.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import nico.styTool.CircleImageView;
import nico.styTool.R;

class ChatHolder extends ViewHolder {
        LinearLayout container;
        CircleImageView avatar;
        TextView nameText;
        TextView timeText;
        TextView messageText;
        TextView statusText;
        final FeedAdapter owner;

        public ChatHolder(FeedAdapter owner, View itemView) {
            super(itemView);
            this.owner = owner;
            // The status text is looked up in the whole item view, while the other fields are
            // searched only inside the container, so they must be descendants of it.
            container = (LinearLayout) itemView.findViewById(R.id.ow);
            avatar = (CircleImageView) container.findViewById(R.id.oy);
            nameText = (TextView) container.findViewById(R.id.oz);
            timeText = (TextView) container.findViewById(R.id.ox);
            messageText = (TextView) container.findViewById(R.id.ou);
            statusText = (TextView) itemView.findViewById(R.id.ot);
        }

}
