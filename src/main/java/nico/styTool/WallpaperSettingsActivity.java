/*
 * Wallpaper settings screen built from a preference XML resource with five clickable entries, each
 * handled by a separate listener class that receives this activity. onCreate wires those listeners
 * and, while a stored flag is still true, shows a one-button notice dialog. When a pick returns
 * with request code 1, the activity either clears a first-use flag and rebuilds itself, or clears
 * the current wallpaper and runs LiveWallpaperRunnable two seconds later. In both cases it stores
 * the picked file's path through PrefsStore. onRestart reads another stored flag to choose between
 * sendStart and sendStop on VideoLiveWallpaper.
 */
package nico.styTool;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.Preference;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import dump.z.AppCompatPreferenceActivity;

import mivefen.fragm.VideoLiveWallpaper;

import java.io.IOException;

import unnamed.DialogBuilder;
import unnamed.SettingsClickListener;
import unnamed.OpenUriClickListener;
import unnamed.PickFileClickListener;
import unnamed.LiveWallpaperRunnable;
import unnamed.ConfirmClickListener;
import unnamed.PreferenceClickHandler;
import unnamed.ResetWallpaperClickListener;
import unnamed.StringDecoder;
import unnamed.FileUtil;
import unnamed.PrefsStore;

public class WallpaperSettingsActivity extends AppCompatPreferenceActivity implements View.OnClickListener
{
	/**
	 * Assigned in onCreate and used only in onActivityResult to clear the current wallpaper.
	 */
	WallpaperManager wallpaperManager;
	/**
	 * Each of the five preference fields stays null until onCreate looks it up by key and attaches
	 * its click listener.
	 */
	Preference thirdPreference = null;
	Preference fourthPreference = null;
	Preference firstPreference = null;
	Preference secondPreference = null;
	Preference fifthPreference = null;

    public void openUri(String uri)
    {
        Intent intent = new Intent();
        intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, "") + uri));
        try
        {
            // Any exception from startActivity, such as no matching activity, is caught and
            // dropped, so the call then has no visible effect.
            startActivity(intent);
        }
        catch (Exception e)
        {
        }
        
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		final ActionBar layout = getActionBarHelper();
        if (layout != null)
        {
            layout.setDisplayHomeAsUpEnabled(true);
            layout.setHomeButtonEnabled(true);
        }
        // Must run before the findPreference calls below, which look up entries defined in this
        // resource.
        addPreferencesFromResource(R.xml.i);
		wallpaperManager = WallpaperManager.getInstance(this);
		
		// Show the notice dialog until it has been confirmed once
		final SharedPreferences preferences = getSharedPreferences(StringDecoder.decode(new byte[]{}, ""), MODE_PRIVATE);
		// A missing key reads as true, so the dialog appears on a fresh install and on every
		// onCreate until false is stored under that key.
		if (Boolean.valueOf(preferences.getBoolean(StringDecoder.decode(new byte[]{}, ""), true)))
		{
			// Not cancelable, so Back cannot dismiss it; only the OK button closes it, handled by
			// ConfirmClickListener with the same preferences.
			DialogBuilder builder = new DialogBuilder(this).setMessage(StringDecoder.decode(new byte[]{}, ""))
				.setPositiveButton(android.R.string.ok, new ConfirmClickListener(this,preferences)
				).setCancelable(false);
			builder.create().show();
		}
        // findPreference returns null for a key absent from the resource, and the setter on the
        // next line would then throw, so every key here must exist in R.xml.i.
        firstPreference =  findPreference(StringDecoder.decode(new byte[]{}, ""));
        firstPreference.setOnPreferenceClickListener(new PreferenceClickHandler(this));
        secondPreference = findPreference(StringDecoder.decode(new byte[]{}, ""));
        secondPreference.setOnPreferenceClickListener(new OpenUriClickListener(this));
         thirdPreference =  findPreference(StringDecoder.decode(new byte[]{}, ""));
        thirdPreference.setOnPreferenceClickListener(new PickFileClickListener(this));
        fourthPreference = findPreference(StringDecoder.decode(new byte[]{}, ""));
        fourthPreference.setOnPreferenceClickListener(new SettingsClickListener(this));
        fifthPreference = findPreference(StringDecoder.decode(new byte[]{}, ""));
        fifthPreference.setOnPreferenceClickListener(new ResetWallpaperClickListener(this));
    }

	@Override public boolean onOptionsItemSelected(MenuItem item)
	{
        if (item.getItemId() == android.R.id.home)
		{
			finish();
			return true;
		}
        return super.onOptionsItemSelected(item);
    }

	@Override
	public void onClick(View preference)
	{
		
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
		// MODE_MULTI_PROCESS makes the file be reread on this call, so a value written by another
		// process is seen instead of a cached copy.
		SharedPreferences preferences = getSharedPreferences(StringDecoder.decode(new byte[]{}, ""), MODE_MULTI_PROCESS);
		// A missing key counts as false and leads to sendStart; only a stored true leads to
		// sendStop.
		if (preferences.getBoolean(StringDecoder.decode(new byte[]{}, ""), false) == false)
		{
			VideoLiveWallpaper.sendStart(this);
		}
		else
		{
			VideoLiveWallpaper.sendStop(this);
		}
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1 is handled; cancelled picks and other codes
        // are ignored.
        if (requestCode == 1 && resultCode == RESULT_OK)
        {
            Uri selectedVideo = null;
            try
            {
                // If data is null this throws, the trace is printed, and selectedVideo stays null
                // for the path lookup below.
                selectedVideo = data.getData();
            }
            catch (Exception e)
            {
				e.printStackTrace();
            }
            SharedPreferences pref = getSharedPreferences(StringDecoder.decode(new byte[]{}, ""), MODE_PRIVATE);
            // A missing key reads as true, so the first handled pick only flips the flag to false,
            // shows a toast and rebuilds; later picks take the else branch.
            if (Boolean.valueOf(pref.getBoolean(StringDecoder.decode(new byte[]{}, ""), true)))
			{
				pref.edit().putBoolean(StringDecoder.decode(new byte[]{}, ""), false).apply();
				Toast.makeText(this,StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
				recreate();
			}
			else
			{
				// recreate() only schedules the rebuild, so the clear and the delayed task below
				// still run in this call.
				recreate();
				try
				{
					wallpaperManager.clear();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				// The Handler posts to the main thread's looper, so LiveWallpaperRunnable runs
				// there about 2000 ms after the wallpaper is cleared.
				Handler handler = new Handler();
				handler.postDelayed(new LiveWallpaperRunnable(this), 2000);
			}
			// Runs after either branch, so the path is stored even on the first pick.
			PrefsStore.putPreference(this, StringDecoder.decode(new byte[]{}, ""), FileUtil.getPathFromUri(this, selectedVideo));
            
        }
    }
}
