/*
 * Bmob callback for BilibiliListFragment.loadPage that merges one result page into the fragment's
 * items, page and adapter, choosing what to do from the fragment's loadMode.
 */
package unnamed;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import java.util.List;

import nico.styTool.BILIBILI;

class BilibiliQueryListener extends FindListener<BILIBILI> {
    final BilibiliListFragment fragment;

    BilibiliQueryListener(BilibiliListFragment bilibiliListFragment) {
        this.fragment = bilibiliListFragment;
    }

    @Override
    public void done(List<BILIBILI> list, BmobException bmobException) {
        if (bmobException == null) {
            int size = list.size();
            // Empty page: REFRESH calls oO and returns without reaching oo, LOAD_MORE falls
            // through to the oo call at the end, and any other mode steps page back by one and
            // returns.
            if (size <= 0) {
                if (this.fragment.loadMode == LoadMode.REFRESH) {
                    this.fragment.refreshLayout.oO();
                    return;
                } else if (this.fragment.loadMode != LoadMode.LOAD_MORE) {
                    BilibiliListFragment bilibiliListFragment = this.fragment;
                    bilibiliListFragment.page--;
                    return;
                }
            } else if (size > 0) {
                size = list.size();
                // REFRESH resets page to 0 and clears items before appending, so a refresh that
                // returns rows leaves page at 1.
                if (this.fragment.loadMode == LoadMode.REFRESH) {
                    this.fragment.page = 0;
                    this.fragment.items.clear();
                }
                this.fragment.items.addAll(list);
                this.fragment.page = this.fragment.page + 1;
                this.fragment.adapter.notifyDataSetChanged();
                this.fragment.refreshLayout.oO();
            }
        } else {
            // On a Bmob error, items and page stay as they were.
            this.fragment.refreshLayout.oO();
        }

        this.fragment.refreshLayout.oo();
    }
}
