package unnamed;

import android.support.v7.widget.SearchView;

import java.util.List;

import mivefen.Activity.Main15Activity;
import nico.styTool.buff_ext;

/**
 * A list's search box. In the app list (buff_ext) a submitted text filters the list by app name; in the tool
 * list (Main15Activity) each typed text filters the names, and an empty box shows them all again.
 */
public class SearchQueryListener implements SearchView.OnQueryTextListener {

    final buff_ext activity;
    final Main15Activity toolList;

    public SearchQueryListener(buff_ext activity) {
        this.activity = activity;
        this.toolList = null;
    }

    public SearchQueryListener(Main15Activity toolList) {
        this.activity = null;
        this.toolList = toolList;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (toolList != null) {
            return false;
        }
        AppUtils.searchQuery = query;
        buff_ext.startPathScanOf(activity, query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (toolList == null) {
            return false;
        }
        if (newText.isEmpty()) {
            Main15Activity.getListView(toolList).setAdapter(Main15Activity.getSearchAdapter(toolList));
            return true;
        }
        List<String> results = Main15Activity.getSearchResults(toolList);
        results.clear();
        for (Object name : Main15Activity.getAllItems(toolList)) {
            if (name.toString().toLowerCase().contains(newText.toLowerCase())) {
                results.add(name.toString());
            }
        }
        Main15Activity.getListView(toolList).setAdapter(
                Main15Activity.setListAdapter(toolList, new StringListAdapter(toolList, results)));
        return true;
    }
}
