/*
 * Hosts the settings screen: onCreate puts a SettingFragment into a container found by resource
 * name, and the options menu opens an about dialog built from an inflated layout. The fragment
 * calls back into this activity through showModuleWarning and the static helpers. Those helpers
 * reach the private methods for opening a URI and for toggling the launcher alias component.
 * Dialog text and names come from StringDecoder and are shown through DialogBuilder.
 */
package qiwu.qq_simplity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import dump.z.BaseActivity_;

import nico.styTool.R;

import unnamed.DialogBuilder;
import unnamed.LaunchAppClickListener;
import unnamed.StringDecoder;
import unnamed.TextClickListener;

public class SettingActivity extends BaseActivity_
{
	final void showModuleWarning()
	{
		// The warning dialog appears whenever isModuleActive reports false. Its positive button
		// hands off to LaunchAppClickListener, and the negative button only dismisses.
		if(!isModuleActive())
		new DialogBuilder(this)
			.setMessage(StringDecoder.decode(new byte[]{}, ""))
			.setPositiveButton(StringDecoder.decode(new byte[]{}, ""), new LaunchAppClickListener(this))
			.setNegativeButton(StringDecoder.decode(new byte[]{}, ""), null)
			.show();
	}

	// Always false here; kept so the method can be replaced at runtime.
	@Keep
    private boolean isModuleActive()
	{return false;}

    @SuppressLint("")
	private void showAboutDialog()
	{
		// The layout is inflated with no parent, so the layout params of its root are ignored and
		// the dialog takes the view as its content.
		View dia= LayoutInflater.from(this).inflate(R.layout.e6, null);
		TextView info= (TextView) dia.findViewById(R.id.a4s);
		TextView mlink= (TextView) dia.findViewById(R.id.a56);
		mlink.setText(Html.fromHtml(StringDecoder.decode(new byte[]{}, "")));
		mlink.setOnClickListener(new TextClickListener(this));
		info.setText("" + getString(R.string.c2));
		new DialogBuilder(this)
			.setTitle(StringDecoder.decode(new byte[]{}, ""))
			.setView(dia)
			.create()
			.show();
	}

	private void openUri(String uri)
	{Intent p= new Intent();
		p.setAction(StringDecoder.decode(new byte[]{}, ""));
		p.setData(Uri.parse(uri));
		startActivity(p);}

	/**
	 * These static bridges let other classes reach the private openUri and setLauncherIconEnabled
	 * without widening their access.
	 */
	public static void openUriOn(SettingActivity some, String url)
	{some.openUri(url);}

	static void setLauncherIconEnabledOn(SettingActivity some, boolean enabled)
	{some.setLauncherIconEnabled(enabled);}

	// true disables the launcher alias component, false returns it to its default state.
    private void setLauncherIconEnabled(boolean enabled)
	{ComponentName componentName =
				new ComponentName(this,
								  getClass().getName() + StringDecoder.decode(new byte[]{}, ""));
		PackageManager p = getPackageManager();
		// DONT_KILL_APP keeps the running process alive while the component state changes.
		p.setComponentEnabledSetting(componentName, enabled ?
						PackageManager.COMPONENT_ENABLED_STATE_DISABLED : PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
						PackageManager.DONT_KILL_APP);}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{super.onCreate(savedInstanceState);
		// The activity passes itself in, but the fragment overwrites this reference from
		// getActivity in its own onCreate.
		SettingFragment instance = new SettingFragment(this);
		// getIdentifier looks up the container id by name at runtime and returns 0 if nothing
		// matches.
		getFragmentManager()
				.beginTransaction()
				.replace(getResources().getIdentifier(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "")), instance)
				.commit();}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{getMenuInflater().inflate(R.menu.n, menu);
		return true;}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{if (item.getItemId() == R.id.a8)
			showAboutDialog();
		// The about item is not consumed here, so super still decides the return value.
		return super.onOptionsItemSelected(item);}
}
