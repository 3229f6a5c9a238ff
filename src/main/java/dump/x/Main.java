/*
 * Lists the launchable installed apps in a ListView and rebuilds that list on every resume.
 * onResume calls loadApps, which joins the launcher query with the installed packages and running
 * processes, fills the shared apps field with FileItem entries and sorts them by preference flags;
 * the adapter wraps that same list. The context menu handlers index apps by the clicked row
 * position, so the menu and the visible list must come from the same loadApps result.
 * onContextItemSelected sends item ids 1 to 5 to launching, stopping, copying the package file, an
 * intent carrying the package name in its URI, and a share dialog.
 */
package dump.x;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import dump.z.BaseActivity_;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nico.styTool.R;

import unnamed.DialogBuilder;
import unnamed.ItemAdapter3;
import unnamed.ItemNameComparator;
import unnamed.ItemNameDescendingComparator;
import unnamed.ItemValueComparator;
import unnamed.ItemValueDescendingComparator;
import unnamed.MainDialogDismissListener;
import unnamed.MainItemClickListener;
import unnamed.NameComparator;
import unnamed.FileCopyTask;
import unnamed.FileItem;
import unnamed.ReverseTitleComparator;
import unnamed.ShareDialogListener;
import unnamed.StringDecoder;
import unnamed.ToastRunnable2;

public class Main extends BaseActivity_ {
	ListView listView;
	ArrayList<FileItem> apps;
	ItemAdapter3 adapter;
	
	/**
	 * Builds the list in one pass over the launcher activities. Installed packages are keyed by
	 * package name and running processes by process name, so each lookup is a map get rather than
	 * a scan. A package missing from getInstalledPackages gets no item.
	 */
	ArrayList<FileItem> loadApps() {
		Intent mainIntent = new Intent(StringDecoder.decode(new byte[]{},""), null);
		mainIntent.addCategory(StringDecoder.decode(new byte[]{},""));
		List<ResolveInfo> launchableApps = getPackageManager()
				.queryIntentActivities(mainIntent, 0);
		List<PackageInfo> allApps = getPackageManager()
				.getInstalledPackages(0);
		List<ActivityManager.RunningAppProcessInfo> procList = ((ActivityManager) getSystemService(StringDecoder.decode(new byte[]{},"")))
				.getRunningAppProcesses();
		// Replaces the field itself, so the adapter created afterwards in onResume shows this new
		// list.
		apps = new ArrayList<FileItem>();

		Map<String, PackageInfo> allAppsMap = new HashMap<String, PackageInfo>();
		for (PackageInfo app : allApps) {
			allAppsMap.put(app.packageName, app);
		}

		Map<String, ActivityManager.RunningAppProcessInfo> procListMap = new HashMap<String, ActivityManager.RunningAppProcessInfo>();
		for (ActivityManager.RunningAppProcessInfo app : procList) {
			procListMap.put(app.processName, app);
		}

		int count = launchableApps.size();
		HashMap<String, ResolveInfo> resolveMap = new HashMap<String, ResolveInfo>();
		// A package with two launcher activities, A then B, yields one item, built when A is seen;
		// B finds A's entry in resolveMap and is skipped.
		for (int i = 0; i < count; i++) { // first step: remove duplicates!
			String packageName = launchableApps.get(i).activityInfo.packageName;
			ResolveInfo resolveInfo = resolveMap.get(packageName);
			if (resolveInfo == null) {
				resolveMap.put(packageName, launchableApps.get(i));

				PackageInfo app = allAppsMap.get(packageName);
				if (app != null) {
					FileItem item = new FileItem(); // and file size, and icon!
					// FileItem fields carry app data here: description holds the package name,
					// date the APK path, path the data directory, title the version name and
					// progress the version code. The menu handlers read description and date with
					// these meanings.
					item.setDescription(app.packageName);
					item.setName(app.applicationInfo.loadLabel(
							getPackageManager()).toString());
					item.setDate(app.applicationInfo.sourceDir);
					item.setPath(app.applicationInfo.dataDir);
					item.setTitle(app.versionName);
					item.setProgress(app.versionCode);
					item.setIcon(app.applicationInfo
							.loadIcon(getPackageManager()));
					// The long length is cast to int, so a file of more than 2147483647 bytes
					// wraps to a wrong value.
					item.setSize((int) new File(app.applicationInfo.sourceDir)
							.length());
					// An app counts as running only when a process has exactly its package name,
					// which is the default process name.
					if (procListMap.get(packageName) != null) // third: is running
						item.setSelected(true);
					apps.add(item);
				}
			}
		}

		// from preferences
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		Boolean desc = preferences.getBoolean(StringDecoder.decode(new byte[]{},""), false);
		Boolean buh = preferences.getBoolean(StringDecoder.decode(new byte[]{},""), false);
		Boolean amb = preferences.getString(StringDecoder.decode(new byte[]{},""), StringDecoder.decode(new byte[]{},"")).equals(StringDecoder.decode(new byte[]{},""));

		// With all three flags false the order is ItemNameComparator. buh alone gives
		// ReverseTitleComparator. desc alone gives NameComparator, and desc with buh gives
		// ItemNameDescendingComparator. When amb is true the other flags only matter through buh:
		// buh true gives ItemValueDescendingComparator, otherwise ItemValueComparator.
		Comparator<FileItem> comp = ( amb || desc || buh ) ? ( !amb && !desc ? new ReverseTitleComparator() : (!amb && !buh ? new NameComparator() : (!amb ? new ItemNameDescendingComparator() : ( buh ? new ItemValueDescendingComparator() : new ItemValueComparator())))) : new ItemNameComparator();
		Collections.sort(apps, comp);

		return apps;
	}


	/**
	 * Posts the toast to the UI thread, so callers off the main thread can use this.
	 */
	public void showMessage(String msg) {
		runOnUiThread(new ToastRunnable2(this, msg));
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		// The menu position indexes apps directly, which holds because the adapter wraps this same
		// list.
		FileItem selectedApp = apps.get(info.position);
		Intent intent;
		switch (item.getItemId()) {
		case 1:
			// Marks the app as running before it starts, so the row updates without a reload.
			selectedApp.setSelected(true);
			adapter.notifyDataSetChanged();
			intent = getPackageManager().getLaunchIntentForPackage(
					selectedApp.getDescription());
			startActivity(intent);
			break;
		case 2:
			// The app never kills its own package; for its own row it closes this activity
			// instead.
			if (getApplicationInfo()
					.packageName.equals(selectedApp.getDescription()))
				finish();
			else {
				ActivityManager am = (ActivityManager) getSystemService(StringDecoder.decode(new byte[]{},""));
				am.killBackgroundProcesses(selectedApp.getDescription());
				selectedApp.setSelected(false);
				adapter.notifyDataSetChanged();
			}
			break;
		case 3:
			// The backup directory comes from a preference and falls back to a path under external
			// storage. mkdirs creates the directory if it is missing.
			String preference = PreferenceManager.getDefaultSharedPreferences(
					this).getString(
					StringDecoder.decode(new byte[]{},""),
					Environment.getExternalStorageDirectory().getAbsolutePath()
							+ StringDecoder.decode(new byte[]{},""));
			new File(preference).mkdirs();

			// The destination name joins the directory, the package name and the version name
			// (title) with decoded separators.
			String dst = preference + StringDecoder.decode(new byte[]{},"") + selectedApp.getDescription()
					+ StringDecoder.decode(new byte[]{},"") + selectedApp.getTitle()
					+ StringDecoder.decode(new byte[]{},"");

			FileCopyTask task = new FileCopyTask(
					this,
					this);
			// Copies the APK path stored in date to dst in the background; this activity is passed
			// as both constructor arguments.
			task.execute(selectedApp.getDate(), dst);
			break;
		case 4:
			intent = new Intent(StringDecoder.decode(new byte[]{},""))
					.setData(Uri.parse(StringDecoder.decode(new byte[]{},"")
							+ selectedApp.getDescription()));
			startActivity(intent);
			break;
		case 5:
			LayoutInflater factory = LayoutInflater.from(this);
			// The dialog's text field and the selected app are handed to ShareDialogListener,
			// which acts on them when the positive button is pressed.
			final View shareDialog = factory.inflate(R.layout.dc, null);
			final EditText input = (EditText) shareDialog
					.findViewById(R.id.cp);

			new DialogBuilder(this)
					.setView(shareDialog)
					.setPositiveButton(StringDecoder.decode(new byte[]{},""),
							new ShareDialogListener(this, input,
									selectedApp))
					.setNegativeButton(StringDecoder.decode(new byte[]{},""),
							new MainDialogDismissListener(this))
					.create().show();
			break;
		}
		return super.onContextItemSelected(item);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No adapter is set here; onResume loads and attaches it.
		setContentView(R.layout.gf);
		setTitle(StringDecoder.decode(new byte[]{},""));

		listView = (ListView) findViewById(R.id.o_);
		registerForContextMenu(listView);
		listView.setOnItemClickListener(new MainItemClickListener(this));
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		AdapterView.AdapterContextMenuInfo acmi = (AdapterView.AdapterContextMenuInfo) menuInfo;
		menu.setHeaderTitle(StringDecoder.decode(new byte[]{},""));
		FileItem item = apps.get(acmi.position);
		// The launch entry is offered only for apps not marked running. The entries are added in
		// the order 3, 5, 4, so menu order differs from id order.
		if (!item.isSelected())
			menu.add(0, 1, 0, StringDecoder.decode(new byte[]{},""));
		menu.add(0, 3, 0, StringDecoder.decode(new byte[]{},""));
		menu.add(0, 5, 0, StringDecoder.decode(new byte[]{},""));
		menu.add(0, 4, 0, StringDecoder.decode(new byte[]{},""));
		super.onCreateContextMenu(menu, v, menuInfo);
	}
	
	@Override
	public void onResume() {
		// Reloading on each resume picks up apps installed, removed, started or stopped while this
		// screen was away.
		adapter = new ItemAdapter3(this, loadApps());
		listView.setAdapter(adapter);
		super.onResume();
	}
}
