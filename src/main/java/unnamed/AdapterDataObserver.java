/*
 * Forwards adapter data-set events to a ListController. A change refreshes the list only while the
 * controller reports data, and invalidation resets the controller.
 */
package unnamed;

import android.database.DataSetObserver;

class AdapterDataObserver extends DataSetObserver {
    final ListController controller;

    AdapterDataObserver(ListController listController) {
        this.controller = listController;
    }

    @Override
    public void onChanged() {
        if (this.controller.hasData()) {
            this.controller.refreshList();
        }
    }

    @Override
    public void onInvalidated() {
        this.controller.reset();
    }
}
