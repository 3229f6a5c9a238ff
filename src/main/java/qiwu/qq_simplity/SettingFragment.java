/*
 * Builds the settings list from an XML resource and reacts to it. One preference toggles the
 * launcher alias through SettingActivity, a second launches another app and falls back to a plain
 * intent, and a third shows a summary built from an installed package's versionName. Before the
 * preferences load, onCreate opens their storage to other processes. A shared-preference listener
 * is registered in onResume and removed in onPause, so changes are seen only while the screen is
 * resumed, and each change schedules a SettingFragmentRunnable.
 */
package qiwu.qq_simplity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.widget.Toast;

import java.io.File;

import nico.styTool.R;

import unnamed.SettingFragmentRunnable;
import unnamed.StringDecoder;

public class SettingFragment extends PreferenceFragment
		implements SharedPreferences.OnSharedPreferenceChangeListener,
		Preference.OnPreferenceChangeListener,Preference.OnPreferenceClickListener
{
	/**
	 * The constructor or, after a restore, onCreate sets this field; it stays null until one of
	 * them runs.
	 */
	SettingActivity activity;

	// the framework makes a restored fragment with this one; onCreate then takes its activity
	public SettingFragment()
	{super();}

	public SettingFragment(SettingActivity activity)
	{super();
		this.activity = activity;}

	// Opens the preference file and its parent folders to other processes.
	private void makePrefsReadable()
	{if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
		{
			// From Android N on, world-readable mode is rejected, so the file and each parent
			// folder get read and execute bits for all users instead. Execute on a folder is what
			// lets other users pass through it.
			File dataDir = new File(activity.getApplicationInfo().dataDir);
			File prefsDir = new File(dataDir, StringDecoder.decode(new byte[]{}, ""));
			File prefsFile = new File(prefsDir, getPreferenceManager().getSharedPreferencesName() + StringDecoder.decode(new byte[]{}, ""));
			// If the file does not exist yet, no permissions change on this call.
			if (prefsFile.exists())
			{
				for (File file : new File[]{dataDir, prefsDir, prefsFile})
				{
					file.setReadable(true, false);
					file.setExecutable(true, false);
				}
			}
		}
        else
            getPreferenceManager().setSharedPreferencesMode(Context.MODE_WORLD_READABLE);}

	public static void makePrefsReadableFor(SettingFragment whom)
	{whom.makePrefsReadable();}

	@Override
    public void onCreate(Bundle savedInstanceState)
	 {super.onCreate(savedInstanceState);
		activity = (SettingActivity) getActivity();
		// This runs before addPreferencesFromResource so the chosen mode is in place when the
		// preferences are first loaded.
		makePrefsReadable();
		addPreferencesFromResource(R.xml.l);
         activity.showModuleWarning();
		getPreferenceScreen().findPreference(StringDecoder.decode(new byte[]{}, "")).setOnPreferenceChangeListener(this);
		getPreferenceScreen().findPreference(StringDecoder.decode(new byte[]{}, "")).setOnPreferenceClickListener(this);
		try
		{
			PackageInfo info = getActivity().getPackageManager().getPackageInfo(StringDecoder.decode(new byte[]{}, ""), 0);
			String currentVersion = info.versionName;
			final String newVersionStr = StringDecoder.decode(new byte[]{}, "");
			// compareTo orders text, not numbers. "10.0" sorts before "9.0" because '1' < '9', so
			// the branch follows the string order of versionName.
			if (currentVersion.compareTo(newVersionStr) > 0)
                findPreference(StringDecoder.decode(new byte[]{}, "")).setSummary(StringDecoder.decode(new byte[]{}, "") + currentVersion + StringDecoder.decode(new byte[]{}, ""));
			else
            findPreference(StringDecoder.decode(new byte[]{}, "")).setSummary(StringDecoder.decode(new byte[]{}, "") + currentVersion + StringDecoder.decode(new byte[]{}, ""));
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
			// If the package is not installed, the summary gets a fixed text instead of a version.
			findPreference(StringDecoder.decode(new byte[]{}, "")).setSummary(StringDecoder.decode(new byte[]{}, ""));
		}
	}

    @Override
    public void onPause()
	{super.onPause();
		PreferenceManager.getDefaultSharedPreferences(getActivity()).unregisterOnSharedPreferenceChangeListener(this);}

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) 
	{String key = preference.getKey();
		if (key.equals(StringDecoder.decode(new byte[]{}, ""))) {
			// newValue is cast and unboxed, so this key must belong to a preference that stores a
			// Boolean.
			SettingActivity.setLauncherIconEnabledOn(activity, (Boolean) newValue);
        }
        // Returning true lets the new value be saved.
        return true;}

    @Override
    public boolean onPreferenceClick(Preference preference)
	{String key = preference.getKey();
       if (key.equals(StringDecoder.decode(new byte[]{}, "")))
        {try
            {
                String qqUrl = StringDecoder.decode(new byte[]{}, "") ;
                Intent qq = new Intent(StringDecoder.decode(new byte[]{}, ""));
                qq.setData(Uri.parse(qqUrl));
                // Limiting the intent to one package makes startActivity throw when that app is
                // missing, and the catch then starts the fallback intent instead.
                qq.setPackage(StringDecoder.decode(new byte[]{}, ""));
                qq.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(qq);
            }
            catch (Exception e)
            {
                startActivity(new Intent(StringDecoder.decode(new byte[]{}, ""), Uri.parse(StringDecoder.decode(new byte[]{}, ""))));}
        }
        return true;}

    @Override
    public void onResume()
	{super.onResume();
		PreferenceManager.getDefaultSharedPreferences(getActivity()).registerOnSharedPreferenceChangeListener(this);}

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
	{
        // Every key but one shows a short toast. The runnable is posted for all keys, 200 ms
        // later, on this thread's looper.
        if (!key.equals(StringDecoder.decode(new byte[]{}, "")))
            Toast.makeText(getActivity(), StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new SettingFragmentRunnable(this), 200);}
}
