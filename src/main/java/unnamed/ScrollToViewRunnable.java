package unnamed;

import android.view.View;

class ScrollToViewRunnable implements Runnable {
    final ChildSelectView container;

    final View view;

    ScrollToViewRunnable(ChildSelectView childSelectView, View view) {
        this.container = childSelectView;
        this.view = view;
    }

    @Override
    public void run() {
        // Scroll so the view ends up horizontally centred in the container
        int scrollX = view.getLeft() - (container.getWidth() - view.getWidth()) / 2;
        container.smoothScrollTo(scrollX, 0);
        container.pendingScroll = null;
    }
}
