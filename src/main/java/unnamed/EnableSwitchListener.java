package unnamed;

import android.preference.Preference;

import nico.styTool.SettingActivity;

/**
 * The GIF settings' switch: keeps SettingActivity's state and turns its size fields on or off.
 */
public class EnableSwitchListener implements Preference.OnPreferenceChangeListener {

    final SettingActivity activity;

    public EnableSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        activity.enabled = (Boolean) newValue;
        activity.updateEnabledState();
        return true;
    }
}
