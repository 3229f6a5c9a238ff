/*
 * Reapplies the activity's filter on every change to the search text. It consumes submit events
 * without doing anything else.
 */
package unnamed;

import android.support.v7.widget.SearchView;

import mivefen.Activity.a.Main16Activity;

public class Main16InputHandler implements SearchView.OnQueryTextListener {
    final Main16Activity activity;

    public Main16InputHandler(Main16Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String input) {
        // Returning true tells the SearchView the submit was handled, so no default action runs.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String input) {
        Main16Activity.applyFilter(this.activity, input);
        return true;
    }
}
