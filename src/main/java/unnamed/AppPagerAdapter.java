/*
 * Pager adapter that takes its page count, titles and fragments from one app_th instance through
 * static app_th accessors, so the pages follow that instance's lists.
 */
package unnamed;

import android.support.v4.app.FragmentManager;

import nico.styTool.app_th;

public class AppPagerAdapter extends FragmentPagerAdapterBase {

    final app_th app;

    public AppPagerAdapter(app_th target,FragmentManager fm) {
        super(fm);
        app = target;
    }

    @Override
    public int getCount() {
        return app_th.getFragments(app).size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read from the array by index, so it must hold at least getCount() entries.
        return app_th.getTabTitles(app)[position];
    }

    @Override
    public BaseFragment getItem(int position) {
        // Every entry in the fragment list must be a BaseFragment, or this cast throws
        // ClassCastException.
        return (BaseFragment) app_th.getFragments(app).get(position);
    }

}
