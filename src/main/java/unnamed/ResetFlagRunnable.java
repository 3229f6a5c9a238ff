/*
 * Runnable that calls o_3 on the RecyclerView's o_30 when that field is set, then clears oOo even
 * when o_30 is null.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

public class ResetFlagRunnable implements Runnable {

    final RecyclerView recyclerView;

    public ResetFlagRunnable(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void run() {
        if (recyclerView.o_30 != null) {
            recyclerView.o_30.o_3();
        }
        recyclerView.oOo = false;
    }
}
