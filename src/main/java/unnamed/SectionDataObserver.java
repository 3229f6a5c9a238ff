/*
 * Adapter observer that calls rebuildIndex on the SectionedAdapter from each change callback it
 * overrides, so the header and item maps match the current section counts before positions are
 * read again.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

/** 观察者 */
class SectionDataObserver extends RecyclerView.AdapterDataObserver {
    final SectionedAdapter adapter;

    SectionDataObserver(SectionedAdapter adapter){
        this.adapter = adapter;}
	
    @Override public void onItemRangeInserted(int positionStart, int itemCount) {
        adapter.rebuildIndex();
    }
    @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
        adapter.rebuildIndex();
    }
    @Override public void onItemRangeChanged(int i, int i1) {
        adapter.rebuildIndex();
    }
    @Override public void onChanged() {
        adapter.rebuildIndex();
    }
    @Override public void onItemRangeMoved(int i, int i1, int i2) {
        adapter.rebuildIndex();
    }
}
