/*
 * Carries the cursor state of one layout pass: the next adapter position to fill, the step applied
 * after each fetch, and related counters. nextView fetches the view at currentPosition from the
 * recycler and then advances by itemDirection, so callers check hasMoreItems first. With
 * itemDirection -1 the cursor walks backwards.
 */
package unnamed;

import android.view.View;

public class LayoutState {
    public boolean recyclable = true;
    public int startLine = 0;
    public int endLine = 0;
    public boolean isRecycling;
    public int currentPosition;
    public int available;
    public int itemDirection;
    public int layoutDirection;
    public boolean isFirstLayout;

    public View nextView(ViewRecycler viewRecycler) {
        View view = viewRecycler.getViewForPosition(currentPosition);
        currentPosition += itemDirection;
        return view;
    }

    public boolean hasMoreItems(RecyclerViewState state) {
        // The valid range is 0 to itemCount-1; for example, with 5 items a position of 5 or -1
        // ends filling.
        return currentPosition >= 0 && currentPosition < state.getItemCount();
    }

    @Override
    public String toString() {
        return "LayoutState{" +
                "mAvailable=" + available +
                ", mCurrentPosition=" + currentPosition +
                ", mItemDirection=" + itemDirection +
                ", mLayoutDirection=" + layoutDirection +
                ", mStartLine=" + startLine +
                ", mEndLine=" + endLine +
                '}';
    }
}
