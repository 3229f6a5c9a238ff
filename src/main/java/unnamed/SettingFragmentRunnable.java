/*
 * Wraps a settings fragment so that running it calls SettingFragment.makePrefsReadableFor on that
 * fragment.
 */
package unnamed;

import qiwu.qq_simplity.SettingFragment;

public class SettingFragmentRunnable implements Runnable {
    final SettingFragment fragment;

    public SettingFragmentRunnable(SettingFragment settingFragment) {
        this.fragment = settingFragment;
    }

    @Override
    public void run() {
        SettingFragment.makePrefsReadableFor(this.fragment);
    }
}
