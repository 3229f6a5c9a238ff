/*
 * Forwards each scroll event to the owning FadeAnimator as absolute horizontal and vertical scroll
 * offsets, rather than the event's dx and dy deltas.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

class ScrollForwarder extends RecyclerScrollListener {
    final FadeAnimator owner;

    ScrollForwarder(FadeAnimator owner) {
        this.owner = owner;
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        owner.updateScrollOffset(recyclerView.computeHorizontalScrollOffset(), recyclerView.computeVerticalScrollOffset());
    }
}
