/*
 * A preference screen loaded from R.xml.m, in which a checkbox preference controls whether two
 * text preferences are enabled. Changes to the checkbox go to EnableSwitchListener, which can
 * reach the public enabled field and updateEnabledState.
 */
package nico.styTool;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import dump.z.AppCompatPreferenceActivity;

import unnamed.EnableSwitchListener;
import unnamed.StringDecoder;

public class SettingActivity extends AppCompatPreferenceActivity {
    public boolean enabled;
    public void updateEnabledState() {
        // If enabled is false, both preferences are enabled. If it is true, they toggle against
        // enabled_uris's current state. Example: enabled true and enabled_uris enabled gives
        // false, so both become disabled.
        boolean enable = !enabled || !enabled_uris.isEnabled();
        enabled_uris.setEnabled(enable);
        secondaryPreference.setEnabled(enable);
    }

    EditTextPreference secondaryPreference;
    public CheckBoxPreference enablePreference;
    EditTextPreference enabled_uris;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar swipeBackLayout = getActionBarHelper();
        if (swipeBackLayout != null) {
            swipeBackLayout.setDisplayHomeAsUpEnabled(true);
            swipeBackLayout.setHomeButtonEnabled(true);
        }
        addPreferencesFromResource(R.xml.m);
        // All three preferences are looked up by decoded keys; a missing key leaves null and fails
        // at the next line.
        enablePreference = (CheckBoxPreference) findPreference(StringDecoder.decode(new byte[]{}, ""));
        secondaryPreference = (EditTextPreference) findPreference(StringDecoder.decode(new byte[]{}, ""));
        enabled_uris = (EditTextPreference) findPreference(StringDecoder.decode(new byte[]{}, ""));
        // Seeded from the stored checkbox value before the first update.
        enabled = enablePreference.isChecked();
        updateEnabledState();
        enablePreference.setOnPreferenceChangeListener(new EnableSwitchListener(this));
    }

    @Override
    protected void onDestroy() {
        enabled = false;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
