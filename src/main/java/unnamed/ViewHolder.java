/*
 * Caches a row's three text views so ItemAdapter.getView can reuse them from the view tag.
 */
package unnamed;

import android.widget.TextView;

public final class ViewHolder {
    public TextView titleView;

    TextView summaryView;

    TextView noteView;

    final ItemAdapter adapter;

    public ViewHolder(ItemAdapter adapter) {
        this.adapter = adapter;
    }


}
