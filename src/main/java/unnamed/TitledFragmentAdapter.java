/*
 * Pager adapter backed by two parallel lists. addFragment is the only place either list grows, and
 * it appends a fragment and its title together, so position n in one list always matches position
 * n in the other.
 */
package unnamed;

import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class TitledFragmentAdapter extends FragmentPagerAdapterBase {
    private final List<BaseFragment> fragments = new ArrayList<>();

    private final List<String> titles = new ArrayList<>();

    public TitledFragmentAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int item) {
        // Both getters index the lists directly, so a position outside 0 to getCount()-1 throws
        // IndexOutOfBoundsException.
        return this.titles.get(item);
    }

    @Override
    public BaseFragment getItem(int item) {
        return this.fragments.get(item);
    }

    public void addFragment(BaseFragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }
}
