/*
 * Forwards a long click to the static ItemAdapter2.callback with the holder's item view and its
 * layout position.
 */
package unnamed;

import android.view.View;

class ItemLongClickHandler implements View.OnLongClickListener {
    final ItemAdapter2 adapter;
    final ItemAdapter2.Holder holder;

    ItemLongClickHandler(ItemAdapter2 itemAdapter2, ItemAdapter2.Holder itemViewHolder) {
        this.adapter = itemAdapter2;
        this.holder = itemViewHolder;
    }

    @Override
    public boolean onLongClick(View view) {
        if (ItemAdapter2.callback != null) {
            ItemAdapter2.callback.onItemLongClick(this.holder.itemView, this.holder.getLayoutPosition());
        }
        // Returns true even when no callback is set, so every long click is consumed and no
        // ordinary click follows it.
        return true;
    }
}
