/*
 * Runs onRefresh on the object o(layout) returns, only when that object is non-null and
 * o_2(layout) is true, and calls o(layout, false) first.
 */
package unnamed;

import com.cjj.MaterialRefreshLayout;

public class RefreshRunnable implements Runnable {
    final MaterialRefreshLayout layout;

    public RefreshRunnable(MaterialRefreshLayout materialRefreshLayout) {
        layout = materialRefreshLayout;
    }

    @Override
    public void run() {
        if (MaterialRefreshLayout.o(layout) != null && MaterialRefreshLayout.o_2(layout)) {
            MaterialRefreshLayout.o(layout, false);
            MaterialRefreshLayout.o(layout).onRefresh(layout);
        }
    }
}
