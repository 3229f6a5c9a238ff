/*
 * HolderConsumer that makes a holder recyclable again and drops its shadow links. It removes the
 * holder's item view from the RecyclerView only when the holder is temporarily detached, is not to
 * be kept as a child, and o_18 returns false for that view.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

public class DetachedHolderCleaner implements HolderConsumer {
    final RecyclerView recyclerView;

    public DetachedHolderCleaner(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void accept(ViewHolder3 holder) {
        holder.setIsRecyclable(true);
        // The shadowed link is cleared only when there is no shadowing holder; the shadowing link
        // is then cleared in every case.
        if (holder.mShadowedHolder != null && holder.mShadowingHolder == null) {
            holder.mShadowedHolder = null;
        }
        holder.mShadowingHolder = null;
        if (!holder.shouldBeKeptAsChild()
                && !recyclerView.o_18(holder.itemView)
                && holder.isTmpDetached()) {
            recyclerView.removeDetachedView(holder.itemView, false);
        }
    }
}
