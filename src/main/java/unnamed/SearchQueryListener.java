package unnamed;

import android.support.v7.widget.SearchView;

import nico.styTool.buff_ext;

/**
 * The app list's search box: a submitted text filters the list by app name.
 */
public class SearchQueryListener implements SearchView.OnQueryTextListener {

    final buff_ext activity;

    public SearchQueryListener(buff_ext activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        AppUtils.searchQuery = query;
        buff_ext.startPathScanOf(activity, query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }
}
