package unnamed;

import android.support.v4.app.FragmentManager;

import nico.styTool.Update;

public class UpdatePagerAdapter extends FragmentPagerAdapterBase {

    final Update update;

    public UpdatePagerAdapter(Update update, FragmentManager fm) {
        super(fm);
        this.update = update;
    }

    @Override
    public int getCount() {
        return Update.getFragments(update).size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return Update.getUrls(update)[position];
    }

    @Override
    public BaseFragment getItem(int position) {
        return (BaseFragment) Update.getFragments(update).get(position);
    }
}
