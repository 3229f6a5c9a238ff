/*
 * Mutable rectangle filled from the left, top, right and bottom of a holder's item view. capture
 * returns this object so calls can be chained, and the flags argument does not change what is
 * stored.
 */
package unnamed;

import android.view.View;

public class ItemBounds {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public ItemBounds capture(ViewHolder3 viewHolder3) {
        return capture(viewHolder3, 0);
    }

    public ItemBounds capture(ViewHolder3 holder, int flags) {
        View view = holder.itemView;
        left = view.getLeft();
        top = view.getTop();
        right = view.getRight();
        bottom = view.getBottom();
        return this;
    }
}
