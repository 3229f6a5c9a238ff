package dump.b.b.service;

import android.view.View;
import android.widget.ScrollView;

/**
 * Scrolls the log window to its newest line.
 */
class ScrollDownRunnable implements Runnable {

    final ScrollView scroll;

    ScrollDownRunnable(ScrollView scroll) {
        this.scroll = scroll;
    }

    @Override
    public void run() {
        scroll.fullScroll(View.FOCUS_DOWN);
    }
}
