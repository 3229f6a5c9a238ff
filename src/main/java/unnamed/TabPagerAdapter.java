/*
 * Serves pages for a pager from a Main8Activity. The page count, each page fragment and each tab
 * title are fetched again on every call through the activity's static accessors.
 */
package unnamed;

import nico.Compat.Main8Activity;

public class TabPagerAdapter extends FragmentPagerAdapterBase {
   final Main8Activity activity;

    public TabPagerAdapter(Main8Activity mActivity, FragmentManager fm) {
        super(fm);
        this.activity = mActivity;
    }

    @Override
    public int getCount() {
        return Main8Activity.getFragments(activity).size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles array must hold at least as many entries as the fragment list, at matching
        // indexes. Otherwise a position that getCount allows throws ArrayIndexOutOfBoundsException
        // here.
        return Main8Activity.getTitles(activity)[position];
    }

    @Override
    public BaseFragment getItem(int position) {
        return Main8Activity.getFragments(activity).get(position);
    }
}
