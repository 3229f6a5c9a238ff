/*
 * Passes a long press on a feed header row to the adapter's item listener, with the row's current
 * layout position.
 */
package unnamed;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    final FeedAdapter adapter;
    final ChatHolder holder;

    ItemLongClickListener(FeedAdapter feedAdapter, ChatHolder viewHolder) {
        adapter = feedAdapter;
        holder = viewHolder;
    }

    @Override
    public boolean onLongClick(View view) {
        if (adapter.itemListener != null) {
            int pos = this.holder.getLayoutPosition();
            adapter.itemListener.onItemLongClick(this.holder.itemView, pos);
        }
        // Returns true even with no listener, so the press counts as handled and Android does not
        // also deliver a click for it.
        return true;
    }
}
