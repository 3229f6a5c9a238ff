/*
 * Deferred layout task for a RecyclerView. It acts only when O0 is set and no layout is already
 * requested. If o0 is clear, it requests a layout. If o0 is set, it calls oO, unless o0o is set,
 * in which case it sets o0O instead.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

public class RecyclerLayoutRunnable implements Runnable {

    final RecyclerView recyclerView;

    public RecyclerLayoutRunnable(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void run() {
        if (this.recyclerView.O0 && !this.recyclerView.isLayoutRequested()) {
            if (this.recyclerView.o0) {
                if (this.recyclerView.o0o) {
                    this.recyclerView.o0O = true;
                } else {
                    this.recyclerView.oO();
                }
            } else {
                this.recyclerView.requestLayout();
            }
        }
    }
}
