package nico.styTool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppInfoItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShellScreensTest {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the check holds (the screens load on their own threads). */
    private static void waitFor(java.util.concurrent.Callable<Boolean> check) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!check.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    private static void installApp(String pkg, String label, long updated, int apkBytes) throws Exception {
        File apk = new File(app().getCacheDir(), pkg + ".apk");
        FileOutputStream out = new FileOutputStream(apk);
        out.write(new byte[apkBytes]);
        out.close();
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "1.0";
        info.firstInstallTime = updated;
        info.lastUpdateTime = updated;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.publicSourceDir = apk.getPath();
        shadowOf(app().getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(main, launcher);
    }

    private static String labels(ListView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.append(names.length() > 0 ? "," : "").append(((AppInfoItem) list.getAdapter().getItem(i)).versionName);
        }
        return names.toString();
    }

    @Test
    public void theAppListShowsSortsFiltersAndLaunches() throws Exception {
        installApp("org.example.beta", "Beta", 3000L, 10);
        installApp("org.example.alpha", "Alpha", 2000L, 30);
        installApp("org.example.gamma", "Gamma", 1000L, 20);
        final buff_ext apps = Robolectric.setupActivity(buff_ext.class);
        final ListView list = (ListView) apps.findViewById(R.id.oe);
        waitFor(() -> list.getAdapter().getCount() == 3);
        // first by date, oldest first
        assertEquals("Gamma,Alpha,Beta", labels(list));
        assertEquals("3", ((TextView) apps.findViewById(R.id.ha)).getText().toString());

        shadowOf(apps).clickMenuItem(R.id.un);
        assertEquals("Alpha,Beta,Gamma", labels(list));
        shadowOf(apps).clickMenuItem(R.id.uo);
        // each sort turns the order round
        assertEquals("Alpha,Gamma,Beta", labels(list));

        apps.searchView.setQuery("ET", true);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("Beta", labels(list));

        shadowOf(list).performItemClick(0);
        Intent launch = shadowOf(apps).getNextStartedActivity();
        assertEquals("org.example.beta", launch.getComponent().getPackageName());
    }

    @Test
    public void theFilePickerReturnsTheChosenPath() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "apks");
        folder.mkdirs();
        File apk = new File(folder, "app.apk");
        new FileOutputStream(apk).close();
        FileExplorer picker = Robolectric.setupActivity(FileExplorer.class);
        ListView list = (ListView) picker.findViewById(R.id.file_explorer_list);

        shadowOf(list).performItemClick(picker.names.indexOf("apks/"));
        shadowOf(list).performItemClick(picker.names.indexOf("app.apk"));
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(apk.getPath(), shadowOf(picker).getResultIntent().getStringExtra(""));
    }

    @Test
    public void theAboutPageSharesAndCloses() {
        // after the first run (the intro writes the flag this page reads too), the page shows without its tooltip
        app().getSharedPreferences("", Context.MODE_PRIVATE).edit().putBoolean("", false).commit();
        WelcomeActivity about = Robolectric.setupActivity(WelcomeActivity.class);

        about.findViewById(R.id.jr).performClick();
        Intent share = shadowOf(about).getNextStartedActivity();
        assertNotNull(share);
        assertTrue(share.hasExtra(""));

        Toolbar bar = (Toolbar) about.findViewById(R.id.ww);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        assertTrue(about.isFinishing());
    }
}
