package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one row of the app list.
 */
class ItemViewHolder {

    final AppListAdapter adapter;
    ImageView iconView;
    TextView subtitleView;
    TextView titleView;
    TextView summaryView;
    Button actionButton;

    ItemViewHolder(AppListAdapter adapter) {
        this.adapter = adapter;
    }
}
