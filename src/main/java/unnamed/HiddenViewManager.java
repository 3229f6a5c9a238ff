/*
 * Keeps a per-index bit set over the children of a ViewChildManager, marking which are hidden,
 * plus a list of the hidden views themselves. Callers can address children either by raw index or
 * by a visible index that skips hidden children. Each insert or removal shifts the bit set at the
 * same raw index as the child list, so bits stay aligned with positions. hideView and unhideView
 * keep the list in step and call the manager's addView and detachView. Index-based methods first
 * convert visible indices to raw ones with toChildIndex.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class HiddenViewManager {
    final ViewChildManager layoutManager;

    /**
     * The bit at a raw child index is set while that child is hidden; it must be inserted and
     * removed together with the child to stay aligned.
     */
    final ChainedBitSet hiddenBucket;

    /**
     * The hidden View objects, in the order they were hidden; its size is subtracted from the
     * child count in getVisibleCount.
     */
    final List<View> hiddenViews;

    public HiddenViewManager(ViewChildManager viewBoundsCheck) {
        this.layoutManager = viewBoundsCheck;
        this.hiddenBucket = new ChainedBitSet();
        this.hiddenViews = new ArrayList<>();
    }

    private boolean unhideView(View view) {
        if (!this.hiddenViews.remove(view)) {
            return false;
        }
        this.layoutManager.detachView(view);
        return true;
    }

    // Maps a visible index to the raw child index, skipping hidden children
    private int toChildIndex(int i) {
        if (i < 0) {
            return -1;
        }
        int childCount = this.layoutManager.getChildCount();
        int offset = i;
        // Treats rank(offset) as the number of hidden bits below offset, so offset - rank counts
        // visible children before offset and diff is how many more are needed. Example: with raw
        // child 1 hidden and i = 2, offset 2 gives rank 1 and diff 1. Offset 3 then gives rank 1
        // and diff 0. Bit 3 is clear, so 3 is returned.
        while (offset < childCount) {
            int rank = this.hiddenBucket.rank(offset);
            int diff = i - (offset - rank);
            if (diff == 0) {
                // Landing on a hidden slot is stepped past, so the returned raw index always holds
                // a visible child.
                while (this.hiddenBucket.get(offset)) {
                    offset++;
                }
                return offset;
            } else {
                offset += diff;
            }
        }
        return -1;
    }

    private void hideView(View view) {
        this.hiddenViews.add(view);
        this.layoutManager.addView(view);
    }

    public void removeAllViewsUnfiltered() {
        // The bits are cleared first, then each hidden view is passed to detachView from the end
        // of the list before the manager removes every child.
        this.hiddenBucket.reset();
        for (int size = this.hiddenViews.size() - 1; size >= 0; size--) {
            this.layoutManager.detachView(this.hiddenViews.get(size));
            this.hiddenViews.remove(size);
        }
        this.layoutManager.removeAllViews();
    }

    public void hide(View view) {
        int indexOfChild = this.layoutManager.indexOfChild(view);
        if (indexOfChild < 0) {
            throw new IllegalArgumentException("view is not a child, cannot hide " + view);
        }
        // The bit is set before hideView, so a manager callback during hideView already sees the
        // child as hidden.
        this.hiddenBucket.set(indexOfChild);
        hideView(view);
    }

    public boolean unhide(View view) {
        int indexOfChild = this.layoutManager.indexOfChild(view);
        // A view that is no longer a child has no bit to clear, so only the list entry is dropped,
        // and true is still returned.
        if (indexOfChild == -1) {
            unhideView(view);
            return true;
        } else if (!this.hiddenBucket.get(indexOfChild)) {
            return false;
        } else {
            // Both the bit and the child at that index are removed, so later bits move down one
            // position together with the children.
            this.hiddenBucket.removeAt(indexOfChild);
            unhideView(view);
            this.layoutManager.detachViewAt(indexOfChild);
            return true;
        }
    }

    public void addView(View view, boolean hidden) {
        addView(view, -1, hidden);
    }

    void addView(View view, int i, boolean hidden) {
        int index;
        // A negative index appends after the last raw child. Otherwise the visible index is
        // mapped, so the new view goes before the visible child now at that position.
        if (i < 0) {
            index = this.layoutManager.getChildCount();
        } else {
            index = toChildIndex(i);
        }
        this.hiddenBucket.insert(index, hidden);
        if (hidden) {
            hideView(view);
        }
        this.layoutManager.addView(view, index);
    }

    void removeAt(int i) {
        int index = toChildIndex(i);
        View childAt = this.layoutManager.getChildAt(index);
        if (childAt == null) {
            return;
        }
        // removeAt on the bit set reports whether the removed bit was set, and only then is the
        // view taken off the hidden list.
        if (this.hiddenBucket.removeAt(index)) {
            unhideView(childAt);
        }
        this.layoutManager.detachViewAt(index);
    }

    public void addView(View view, int i, ViewGroup.LayoutParams layoutParams, boolean hidden) {
        int index;
        if (i < 0) {
            index = this.layoutManager.getChildCount();
        } else {
            index = toChildIndex(i);
        }
        this.hiddenBucket.insert(index, hidden);
        if (hidden) {
            hideView(view);
        }
        this.layoutManager.addView(view, index, layoutParams);
    }

    public int getChildCount() {
        return this.layoutManager.getChildCount();
    }

    public View getChildAtRaw(int i) {
        return this.layoutManager.getChildAt(i);
    }

    public View getChildAt(int i) {
        return this.layoutManager.getChildAt(toChildIndex(i));
    }

    public boolean isHidden(View view) {
        return this.hiddenViews.contains(view);
    }

    void removeView(View view) {
        int indexOfChild = this.layoutManager.indexOfChild(view);
        if (indexOfChild < 0) {
            return;
        }
        if (this.hiddenBucket.removeAt(indexOfChild)) {
            unhideView(view);
        }
        this.layoutManager.detachViewAt(indexOfChild);
    }

    public int getVisibleCount() {
        // Relies on every hidden view also being a child; the list size is taken as the number of
        // hidden children.
        return this.layoutManager.getChildCount() - this.hiddenViews.size();
    }

    View findHidden(int i) {
        int size = this.hiddenViews.size();
        for (int index = 0; index < size; index++) {
            View view = this.hiddenViews.get(index);
            ViewHolder3 childHolder = this.layoutManager.getChildHolder(view);
            // Only a hidden view whose holder is at the requested layout position and is neither
            // invalid nor removed matches; the first such view in list order wins.
            if (childHolder.getLayoutPosition() == i && !childHolder.isInvalid() && !childHolder.isRemoved()) {
                return view;
            }
        }
        return null;
    }

    int getVisibleIndex(View view) {
        int indexOfChild = this.layoutManager.indexOfChild(view);
        if (indexOfChild == -1) {
            return -1;
        }
        if (this.hiddenBucket.get(indexOfChild)) {
            return -1;
        }
        // Subtracting the hidden children before it turns the raw index into a visible one. For
        // example, raw 3 with one hidden child below gives 2.
        return indexOfChild - this.hiddenBucket.rank(indexOfChild);
    }

    void unhideChecked(View view) {
        int indexOfChild = this.layoutManager.indexOfChild(view);
        if (indexOfChild < 0) {
            throw new IllegalArgumentException("view is not a child, cannot hide " + view);
        } else if (!this.hiddenBucket.get(indexOfChild)) {
            throw new RuntimeException("trying to unhide a view that was not hidden" + view);
        } else {
            // Unlike unhide, this clears the bit but keeps the child in place, so raw indices do
            // not shift.
            this.hiddenBucket.clear(indexOfChild);
            unhideView(view);
        }
    }

    void removeHidden(int i) {
        // The index is mapped as visible, then its bit and the child at that raw index are removed
        // together; hiddenViews is not touched here.
        int index = toChildIndex(i);
        this.hiddenBucket.removeAt(index);
        this.layoutManager.removeViewAt(index);
    }

    @Override
    public String toString() {
        return this.hiddenBucket.toString() + ", hidden list:" + this.hiddenViews.size();
    }
}
