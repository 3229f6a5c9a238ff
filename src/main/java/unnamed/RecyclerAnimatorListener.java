/*
 * Forwards each item-animation callback to the RecyclerView it was built with, so every animate
 * call becomes a call on that view or its fields.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

public class RecyclerAnimatorListener implements ItemAnimatorListener {
    final RecyclerView recyclerView;

    public RecyclerAnimatorListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void animateMove(ViewHolder3 viewholder, ItemBounds itembounds, ItemBounds itembounds1) {
        recyclerView.o(viewholder, itembounds, itembounds1);
    }

    @Override
    public void animateAdd(ViewHolder3 viewholder) {
        recyclerView.o_17.o(viewholder.itemView, recyclerView.o_22);
    }

    @Override
    public void animateRemove(ViewHolder3 viewholder, ItemBounds itembounds, ItemBounds itembounds1) {
        recyclerView.o_22._0_7(viewholder);
        recyclerView._0_10(viewholder, itembounds, itembounds1);
    }

    @Override
    public void animateChange(ViewHolder3 viewholder, ItemBounds itembounds, ItemBounds itembounds1) {
        viewholder.setIsRecyclable(false);
        // The _0o_3 flag picks which call on o_30 runs; the first passes the holder twice. Only a
        // true result leads to the follow-up oOO call.
        if (recyclerView._0o_3
                ? recyclerView.o_30.o(viewholder, viewholder, itembounds, itembounds1)
                : recyclerView.o_30.oO(viewholder, itembounds, itembounds1))
            recyclerView.oOO();

    }
}
