/*
 * MaterialRefreshLayout listener for BilibiliListFragment. Each callback sets loadMode before it
 * requests, because the query callback reads loadMode to decide between appending and replacing.
 */
package unnamed;

import com.cjj.MaterialRefreshLayout;

class RefreshListener2 extends RefreshListener {
    final BilibiliListFragment owner;

    RefreshListener2(BilibiliListFragment bilibiliListFragment) {
        this.owner = bilibiliListFragment;
    }

    @Override
    public void onRefreshStart(MaterialRefreshLayout materialRefreshLayout) {
        this.owner.loadMode = LoadMode.LOAD_MORE;
        // Requests the page that the fragment's page counter points at.
        BilibiliListFragment.requestPage(this.owner, this.owner.page);
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        this.owner.loadMode = LoadMode.REFRESH;
        // A pull to refresh starts over from page 0.
        BilibiliListFragment.requestPage(this.owner, 0);
    }
}
