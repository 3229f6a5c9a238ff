/*
 * Passes a click on a feed header row to the adapter's item listener, with the row's current
 * layout position; while no listener is set, nothing happens.
 */
package unnamed;

import android.view.View;

class ItemClickListener3 implements View.OnClickListener {
    final FeedAdapter adapter;
    final ChatHolder holder;

    ItemClickListener3(FeedAdapter feedAdapter, ChatHolder viewHolder) {
        adapter = feedAdapter;
        holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        if (adapter.itemListener != null) {
            // The position is read from the holder when the click happens, not captured when the
            // row was bound.
            int pos = this.holder.getLayoutPosition();
            adapter.itemListener.onItemClick(this.holder.itemView, pos);
        }
    }
}
