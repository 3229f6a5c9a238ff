/*
 * Feeds Main11Activity's fragment list and title array to a view pager. The page count and pages
 * come from the list, and each title comes from the array at the same position, so the array needs
 * at least as many entries as the list.
 */
package unnamed;

import android.support.v4.app.FragmentManager;

import mivefen.Activity.Main11Activity;

public class MainPagerAdapter extends FragmentPagerAdapterBase {

    final Main11Activity activity;

    public MainPagerAdapter(Main11Activity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return Main11Activity.getFragments(this.activity).size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return Main11Activity.getTitles(this.activity)[position];
    }

    @Override
    public BaseFragment getItem(int position) {
        // The cast requires every entry of the list to be a BaseFragment.
        return (BaseFragment) Main11Activity.getFragments(this.activity).get(position);
    }
}
