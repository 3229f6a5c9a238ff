/*
 * Refresh callback base: onRefresh must be implemented, while the start and complete hooks default
 * to doing nothing.
 */
package unnamed;

import com.cjj.MaterialRefreshLayout;

public abstract class RefreshListener {
    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    public void onRefreshStart(MaterialRefreshLayout materialRefreshLayout) {

    }

    public void onRefreshComplete() {

    }
}
