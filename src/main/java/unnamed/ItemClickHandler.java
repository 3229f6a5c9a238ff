/*
 * Forwards a click to the static ItemAdapter2.callback, passing the holder's item view and its
 * layout position. It does nothing when no callback is set.
 */
package unnamed;

import android.view.View;

class ItemClickHandler implements View.OnClickListener {
    final ItemAdapter2 adapter;
    final ItemAdapter2.Holder holder;

    ItemClickHandler(ItemAdapter2 itemAdapter2, ItemAdapter2.Holder itemViewHolder) {
        this.adapter = itemAdapter2;
        this.holder = itemViewHolder;
    }

    @Override
    public void onClick(View view) {
        if (ItemAdapter2.callback != null) {
            ItemAdapter2.callback.onItemClick(holder.itemView, holder.getLayoutPosition());
        }
    }
}
