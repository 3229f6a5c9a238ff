/*
 * Pager adapter that takes its pages from CompatActivity's fragment list and its tab titles from
 * CompatActivity's title array.
 */
package unnamed;

import nico.Compat.CompatActivity;

public class TabPagerAdapter2 extends FragmentPagerAdapterBase {
    final CompatActivity activity;

    public TabPagerAdapter2(CompatActivity compatActivity, o0oo0O fragmentManager) {
        super(fragmentManager);
        this.activity = compatActivity;
    }

    @Override
    public int getCount() {
        return CompatActivity.getFragments(this.activity).size();
    }

    @Override
    public CharSequence getPageTitle(int i) {
        // The title array needs an entry for every fragment index below getCount, or this throws
        // ArrayIndexOutOfBoundsException.
        return CompatActivity.getTitles(this.activity)[i];
    }

    @Override
    public BaseFragment getItem(int i) {
        // Every element of the list must be a BaseFragment for the cast to succeed.
        return (BaseFragment) CompatActivity.getFragments(this.activity).get(i);
    }
}
