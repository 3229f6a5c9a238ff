/*
 * Fragment that shows a paged feed of BILIBILI records from Bmob in a vertical RecyclerView.
 * loadPage sends a query for 20 rows a page, and BilibiliQueryListener writes the reply into
 * items, page and loadMode; RefreshListener2 sets loadMode before each request. A button opens
 * Main4Activity, and tapping an item opens Main17Activity with that record.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;

import com.cjj.MaterialRefreshLayout;

import java.util.ArrayList;

import nico.styTool.BILIBILI;
import nico.styTool.R;

public class BilibiliListFragment extends BaseFragment {
    FeedAdapter adapter;
    ArrayList<BILIBILI> items;
    /**
     * Read by BilibiliQueryListener: REFRESH replaces the items, LOAD_MORE appends to them.
     */
    LoadMode loadMode = LoadMode.LOAD_MORE;
    /**
     * Index of the next page to request when loading more; the query callback resets it to 0 on a
     * refresh and adds one for each non-empty result.
     */
    int page;
    MaterialRefreshLayout refreshLayout;

    // Lets other classes of the package start a page load.
    static void requestPage(BilibiliListFragment fragment, int i) {
        fragment.loadPage(i);
    }

    private void loadPage(int i) {
        BmobQuery bmobQuery = new BmobQuery();
        bmobQuery.setLimit(20);
        byte[] bArr = new byte[]{};
        bmobQuery.order(StringDecoder.decode(bArr, ""));
        // Page i skips 20*i rows, so page 2 skips 40 and returns at most rows 41 to 60.
        bmobQuery.setSkip(20 * i);
        bArr = new byte[]{};
        bmobQuery.include(StringDecoder.decode(bArr, ""));
        bmobQuery.findObjects(new BilibiliQueryListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.j6, null);
        this.refreshLayout = (MaterialRefreshLayout) view.findViewById(R.id.qj);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.qi);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), 1, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        ((TextView) view.findViewById(R.id.bo)).setOnClickListener(new OpenMain4Listener(this));
        this.refreshLayout.setMaterialRefreshListener(new RefreshListener2(this));
        this.items = new ArrayList();
        this.adapter = new FeedAdapter(linearLayoutManager, getContext(), this.items);
        recyclerView.setAdapter(this.adapter);
        // The first load is sent as REFRESH so the callback starts from page 0 and clears the list
        // before filling it.
        if (this.items.size() == 0) {
            this.loadMode = LoadMode.REFRESH;
            loadPage(0);
        }

        this.adapter.setItemListener(new ItemOpenListener(this));
        return view;
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }
}
