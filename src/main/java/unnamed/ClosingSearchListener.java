package unnamed;

import android.support.v7.widget.SearchView;

import nico.styTool.buff_ext;

/**
 * Closing the app list's search box clears the filter and lists all apps again.
 */
public class ClosingSearchListener implements SearchView.OnCloseListener {

    final buff_ext activity;

    public ClosingSearchListener(buff_ext activity) {
        this.activity = activity;
    }

    @Override
    public boolean onClose() {
        AppUtils.searchQuery = "";
        buff_ext.scanAppsOf(activity);
        return false;
    }
}
