/*
 * Implements the child-view manager interface on top of a RecyclerView, mostly by calling the
 * matching ViewGroup methods. It also keeps the view holder of each child in step with those
 * calls. Detach and attach must alternate: detaching marks the holder with flag 256, and attaching
 * requires that mark (or an ignored holder) and clears it. Removal paths run oO_3 and
 * clearAnimation on each affected child before the ViewGroup removes it.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class ChildHelperCallback implements ViewChildManager {

    final RecyclerView recyclerView;

    public ChildHelperCallback(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public int getChildCount() {
        return this.recyclerView.getChildCount();
    }

    @Override
    public void addView(View child, int index) {
        this.recyclerView.addView(child, index);
        this.recyclerView.oo(child);
    }

    @Override
    public int indexOfChild(View view) {
        return this.recyclerView.indexOfChild(view);
    }

    @Override
    public void detachViewFromParent(int offset) {
        // If no child exists at the offset, the holder checks are skipped, but RecyclerView.o
        // still runs with the offset.
        View child = getChildAt(offset);
        if (child != null) {
            ViewHolder vh = RecyclerView.oO(child);
            if (vh != null) {
                // A holder that shouldIgnore may be detached again without error. Any other holder
                // that is already temporarily detached makes this throw before any state changes.
                if (vh.isTmpDetached() && !vh.shouldIgnore()) {
                    throw new IllegalArgumentException("called detach on an already detached child " + vh + this.recyclerView.o_9());
                }
                // flag 256 marks the holder as temporarily detached
                vh.addFlags(256);
            }
        }
        RecyclerView.o(this.recyclerView, offset);
    }

    @Override
    public View getChildAt(int offset) {
        return this.recyclerView.getChildAt(offset);
    }

    @Override
    public void removeAllViews() {
        // The count is read once, and the views are removed only after the loop, so the indices
        // stay valid while each child is processed.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            this.recyclerView.oO_3(child);
            child.clearAnimation();
        }
        this.recyclerView.removeAllViews();
    }

    @Override
    public ViewHolder getChildHolder(View view) {
        return RecyclerView.oO(view);
    }

    @Override
    public void attachViewToParent(View child, int index, ViewGroup.LayoutParams layoutParams) {
        ViewHolder vh = RecyclerView.oO(child);
        if (vh != null) {
            // Attach accepts only a holder that is temporarily detached or ignored. A holder that
            // is neither throws, so attaching a child that was never detached fails.
            if (vh.isTmpDetached() || vh.shouldIgnore()) {
                vh.clearTmpDetachFlag();
            } else {
                throw new IllegalArgumentException("Called attach on a child which is not detached: " + vh + this.recyclerView.o_9());
            }
        }
        // Runs even when the child has no holder, so plain views attach without any flag checks.
        RecyclerView.o(this.recyclerView, child, index, layoutParams);
    }

    @Override
    public void removeViewAt(int index) {
        // A null view at the index skips the per-child cleanup, but removeViewAt is still called.
        View view = this.recyclerView.getChildAt(index);
        if (view != null) {
            this.recyclerView.oO_3(view);
            view.clearAnimation();
        }
        this.recyclerView.removeViewAt(index);
    }

    @Override
    public void onEnteredHiddenState(View view) {
        // Children without a holder are skipped silently here and in onLeavingHiddenState.
        ViewHolder vh = RecyclerView.oO(view);
        if (vh != null) {
            vh.onEnteredHiddenState(this.recyclerView);
        }
    }

    @Override
    public void onLeavingHiddenState(View view) {
        ViewHolder vh = RecyclerView.oO(view);
        if (vh != null) {
            vh.onLeftHiddenState(this.recyclerView);
        }
    }
}
