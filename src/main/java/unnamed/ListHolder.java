/*
 * Holds the single ListView of a feed row for FeedAdapter; the ListView is found in the item view
 * when the holder is created.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;

import nico.styTool.R;

class ListHolder extends ViewHolder {
        ListView listView;
        final FeedAdapter owner;

        public ListHolder(FeedAdapter owner, View itemView) {
            super(itemView);
            this.owner = owner;
            listView = (ListView) itemView.findViewById(R.id.oq);
        }

    }
