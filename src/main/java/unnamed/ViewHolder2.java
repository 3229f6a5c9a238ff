package unnamed;

import android.widget.TextView;

/**
 * Caches the row's label view, so StringListAdapter avoids repeated lookups.
 */
class ViewHolder2 {
    TextView label;
    final StringListAdapter adapter;

    ViewHolder2(StringListAdapter adapter) {
        this.adapter = adapter;
    }
}
