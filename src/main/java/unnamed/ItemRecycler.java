/*
 * Tracks a cursor over adapter positions while filling a list. The cursor moves by step, which is
 * positive or negative. Views come either from a recycler or from a list of attached holders. When
 * holders are set, the cursor jumps to the nearest non-removed holder ahead in the step direction.
 * Otherwise it advances by step after each fetch. A position of -1 means no view is left.
 */
package unnamed;

import android.view.View;

import java.util.List;

public class ItemRecycler {
    public boolean enabled = true;
    public int itemCount;
    public int mode = 0;
    public boolean dirty = false;
    public int offset;
    public int pageSize;
    public int position;
    public int spacing;
    public int step;
    /**
     * When this is non-null, obtainView reads from it instead of the recycler. findNearestView and
     * resetPosition need it to be non-null.
     */
    public List<oo0OOo0> attachedHolders = null;
    public boolean reversed;
    public int visibleCount;

    private View findScrapViewAtPosition() {
        int count = this.attachedHolders.size();
        for (int i = 0; i < count; i++) {
            View view = this.attachedHolders.get(i).itemView;
            RecyclerLayoutParams lp = (RecyclerLayoutParams) view.getLayoutParams();
            // Once the holder at the cursor is found, the cursor moves on to the nearest other
            // holder, so the same view is not returned twice.
            if (!lp.isRemoved() && this.position == lp.getLayoutPosition()) {
                setPositionFrom(view);
                return view;
            }
        }
        return null;
    }

    public View findNearestView(View skip) {
        View result = null;
        int shortestDistance = Integer.MAX_VALUE;
        int count = this.attachedHolders.size();
        for (int i = 0; i < count; i++) {
            View view = this.attachedHolders.get(i).itemView;
            RecyclerLayoutParams lp = (RecyclerLayoutParams) view.getLayoutParams();
            if (view != skip && !lp.isRemoved()) {
                // Multiplying by step makes views behind the cursor negative, and those are
                // skipped. For example, at position 5 with step 1, views at 4, 7 and 9 give -1, 2
                // and 4, so the view at 7 wins. With step -1, a view at 3 gives 2.
                int distance = (lp.getLayoutPosition() - this.position) * this.step;
                if (distance >= 0 && distance < shortestDistance) {
                    // Distance 0 cannot be beaten, so the search stops early.
                    if (distance == 0) {
                        return view;
                    }
                    result = view;
                    shortestDistance = distance;
                }
            }
        }
        return result;
    }

    // Takes the next view from the attached holders when set, otherwise from the recycler.
    public View obtainView(ViewRecycler recycler) {
        View view;
        if (this.attachedHolders != null) {
            view = findScrapViewAtPosition();
        } else {
            view = recycler.getViewAt(this.position);
            this.position += this.step;
        }
        return view;
    }

    public void resetPosition() {
        setPositionFrom(null);
    }

    public void setPositionFrom(View skip) {
        View view = findNearestView(skip);
        // -1 marks that nothing is ahead, and hasPosition then returns false.
        this.position = view == null ? -1 : ((RecyclerLayoutParams) view.getLayoutParams()).getLayoutPosition();
    }

    public boolean hasPosition(RecyclerViewState state) {
        int pos = this.position;
        // Valid positions lie in [0, itemCount). For example, with 10 items, positions 0 to 9 pass
        // and -1 or 10 fail.
        return pos >= 0 && pos < state.getItemCount();
    }
}
