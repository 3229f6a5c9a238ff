package unnamed;

/** 观察者 */
class SectionDataObserver extends UpdateCallback {
    final SectionedAdapter adapter;

    SectionDataObserver(SectionedAdapter adapter){
        this.adapter = adapter;}
	
    @Override public void onRangeInserted(int positionStart, int itemCount) {
        adapter.rebuildIndex();
    }
    @Override public void onRangeRemoved(int positionStart, int itemCount) {
        adapter.rebuildIndex();
    }
    @Override public void onRangeChanged(int i, int i1) {
        adapter.rebuildIndex();
    }
    @Override public void onChanged() {
        adapter.rebuildIndex();
    }
    @Override public void onRangeMoved(int i, int i1, int i2) {
        adapter.rebuildIndex();
    }
}
