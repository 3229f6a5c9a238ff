/*
 * Shows a preference screen loaded from R.xml.e in an app-compat preference activity. The back key
 * and the action bar up button both finish it, and the back key also shows a short toast.
 */
package dump.y;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.widget.Toast;

import dump.z.AppCompatPreferenceActivity;

import nico.styTool.R;

import unnamed.StringDecoder;

public class GankIoActivity extends AppCompatPreferenceActivity {

    Preference cachePref = null;
    Context context = null;
    Preference versionPref = null;
    Preference aboutPref = null;

    @Override
    public void onBackPressed() {
        finish();
        Toast.makeText(this, StringDecoder.decode(new byte[]{},""), Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar may be null, and the up button is enabled only when one exists.
        ActionBar actionBar = getActionBarHelper();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        addPreferencesFromResource(R.xml.e);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Home finishes the activity and reports the item as handled; all other items go to
            // the superclass.
            case android.R.id.home:
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }


    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        // Reads four values from the clicked preference's SharedPreferences and discards them.
        // Returning true marks every click as handled.
        SharedPreferences prefs = preference.getSharedPreferences();
        prefs.getBoolean(StringDecoder.decode(new byte[]{},""), false);
        prefs.getBoolean(StringDecoder.decode(new byte[]{},""), false);
        prefs.getString(StringDecoder.decode(new byte[]{},""), "");
        prefs.getString(StringDecoder.decode(new byte[]{},""), "");
        return true;
    }
}
