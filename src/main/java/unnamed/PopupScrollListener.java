/*
 * Scroll listener for a drop-down list. When a touch scroll starts (state 1) while the input
 * method is needed and the popup has content, it cancels any pending delayed show and runs the
 * owner's show runnable at once.
 */
package unnamed;

import android.widget.AbsListView;

class PopupScrollListener implements AbsListView.OnScrollListener {
    final ListController owner;

    PopupScrollListener(ListController owner) {
        this.owner = owner;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if(scrollState == 1 && !this.owner.isInputMethodNotNeeded() && this.owner.popup.getContentView() != null) {
            this.owner.handler.removeCallbacks(this.owner.showRunnable);
            this.owner.showRunnable.run();
        }

    }
}
