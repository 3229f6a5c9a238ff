/*
 * Exercises the app's secondary screens under Robolectric: an installed-app list, a file picker, a
 * floating log window fed over a local socket, an HTTP fetch page, a file grid, a GIF maker and
 * its encoder, a config-file toggle and an about page. Several of these load on other threads, so
 * the tests poll with waitFor until a condition holds. Fixtures are built with shadows and real
 * files: installApp registers a launchable package backed by a file, and picture writes a small
 * PNG into external storage.
 */
package nico.styTool;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannedString;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import dump.b.b.service.FloatWindowService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import unnamed.AnimatedGifEncoder;
import unnamed.AppInfoItem;
import unnamed.RequestManager;
import unnamed.ResponseHandler;
import unnamed.WatermarkDrawable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShellScreensTest {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the check holds (the screens load on their own threads). */
    private static void waitFor(Callable<Boolean> check) throws Exception {
        // The deadline uses wall-clock time because the loading threads run in real time, not on
        // Robolectric's paused clock. The sleep gives them time to post their results, and idling
        // runs what they posted. A check still false after ten seconds fails the test.
        long end = System.currentTimeMillis() + 10000;
        while (!check.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Writes apkBytes zero bytes so the file at publicSourceDir has a known length: 10, 30 and 20
     * in the list test. First install and last update share one time per package.
     */
    private static void installApp(String pkg, CharSequence label, long updated, int apkBytes) throws Exception {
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
        // An activity with a MAIN/LAUNCHER filter makes the package launchable, so launcher
        // queries find it and a row click can start it.
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(main, launcher);
    }

    private static String labels(ListView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The item's versionName holds the shown label: every package was installed with
            // versionName 1.0, yet the rows read Gamma, Alpha, Beta.
            names.append(names.length() > 0 ? "," : "").append(((AppInfoItem) list.getAdapter().getItem(i)).versionName);
        }
        return names.toString();
    }

    @Test
    public void theAppListShowsSortsFiltersAndLaunches() throws Exception {
        installApp("org.example.beta", "Beta", 3000L, 10);
        installApp("org.example.alpha", "Alpha", 2000L, 30);
        // A SpannedString label checks that a label not held as a plain String still comes through
        // as its text.
        installApp("org.example.gamma", new SpannedString("Gamma"), 1000L, 20);
        final buff_ext apps = Robolectric.setupActivity(buff_ext.class);
        final ListView list = (ListView) apps.findViewById(R.id.oe);
        waitFor(() -> list.getAdapter().getCount() == 3);
        // first by date, oldest first
        assertEquals("Gamma,Alpha,Beta", labels(list));
        // The count view shows how many apps were loaded.
        assertEquals("3", ((TextView) apps.findViewById(R.id.ha)).getText().toString());

        // Alpha,Beta,Gamma is label order. The next two orders match the APK sizes falling (30,
        // 20, 10) and then rising (10, 20, 30).
        shadowOf(apps).clickMenuItem(R.id.un);
        assertEquals("Alpha,Beta,Gamma", labels(list));
        shadowOf(apps).clickMenuItem(R.id.uo);
        // each sort turns the order round
        assertEquals("Alpha,Gamma,Beta", labels(list));
        shadowOf(apps).clickMenuItem(R.id.ur);
        assertEquals("Beta,Gamma,Alpha", labels(list));

        // "ET" matches only Beta, so case is ignored. The filter is applied asynchronously, hence
        // the poll.
        apps.searchView.setQuery("ET", true);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("Beta", labels(list));

        // Beta is the only row left at position 0, and its click starts that package's launcher
        // activity.
        shadowOf(list).performItemClick(0);
        Intent launch = shadowOf(apps).getNextStartedActivity();
        assertEquals("org.example.beta", launch.getComponent().getPackageName());
        // a new search looks through all the apps again
        apps.searchView.setQuery("AL", true);
        // The wait polls on the labels rather than the count, because the count is already 1 from
        // the previous filter.
        waitFor(() -> labels(list).equals("Alpha"));
    }

    @Test
    public void theFilePickerReturnsTheChosenPath() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "apks");
        folder.mkdirs();
        File apk = new File(folder, "app.apk");
        new FileOutputStream(apk).close();
        FileExplorer picker = Robolectric.setupActivity(FileExplorer.class);
        ListView list = (ListView) picker.findViewById(R.id.file_explorer_list);

        // Clicking "apks/" enters that folder and refills names, so the index of "app.apk" is
        // looked up only after the first click.
        shadowOf(list).performItemClick(picker.names.indexOf("apks/"));
        shadowOf(list).performItemClick(picker.names.indexOf("app.apk"));
        // Picking a file finishes the picker with RESULT_OK and the file's full path as a string
        // extra.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(apk.getPath(), shadowOf(picker).getResultIntent().getStringExtra(""));
    }

    @Test
    public void theLogWindowReceivesALine() throws Exception {
        // Settings.canDrawOverlays now reports true, so nothing stops the floating window from
        // being added.
        ShadowSettings.setCanDrawOverlays(true);
        FloatWindowService service = Robolectric.buildService(FloatWindowService.class).create().get();
        // Binding is wired by hand: any bindService to this component receives the real service's
        // binder. That is how log.floatService becomes this very instance.
        shadowOf((Application) app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), FloatWindowService.class), service.onBind(null));
        api_o log = Robolectric.setupActivity(api_o.class);
        log.findViewById(R.id.shell_log_on).performClick();
        ShadowLooper.idleMainLooper();
        assertSame(service, log.floatService);

        // a line sent to the log port shows in the window over the other apps
        Socket client = null;
        // The log port may not be listening yet, so the connect to 10035 is retried every 50 ms,
        // up to 100 failures, about five seconds in all.
        for (int tries = 0; client == null; tries++) {
            try {
                client = new Socket(InetAddress.getLoopbackAddress(), 10035);
            } catch (IOException notYetListening) {
                assertTrue(tries < 100);
                Thread.sleep(50);
            }
        }
        // Closing the socket after the write ends the stream the service reads.
        client.getOutputStream().write("hello from the test\n".getBytes("UTF-8"));
        client.close();
        WindowManager windows = (WindowManager) app().getSystemService(Context.WINDOW_SERVICE);
        // The first view added through the window manager is the floating window, and its first
        // child is the text view the line must appear in.
        final ViewGroup window = (ViewGroup) ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews().get(0);
        waitFor(() -> ((TextView) window.getChildAt(0)).getText().toString().contains("hello from the test"));

        log.findViewById(R.id.shell_log_off).performClick();
        assertNull(log.floatService);
        // Turning the log off clears floatService and unbinds exactly one connection.
        assertEquals(1, shadowOf((Application) app()).getUnboundServiceConnections().size());
    }

    @Test
    public void thePageShowsWhatItsRequestFetched() throws Exception {
        final Main2Activity page = Robolectric.setupActivity(Main2Activity.class);
        final TextView text = (TextView) page.findViewById(R.id.main2_response);
        // its own address is hidden (empty), so its request fails and the page says why
        waitFor(() -> text.getText().toString().contains("MalformedURLException"));

        // Port 0 lets the system pick a free port, which is read back through getAddress. The
        // handler replies 200 with a fixed body whose length is sent in the headers.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "served text".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // A fresh RequestManager with a ResponseHandler tied to the page delivers the body to
            // the same text view the page's own request wrote its error to.
            new RequestManager().request("http://127.0.0.1:" + server.getAddress().getPort() + "/",
                    new ResponseHandler(page));
            waitFor(() -> text.getText().toString().equals("served text"));
        } finally {
            // stop(0) shuts the server down at once. It runs in finally, so a timed-out wait does
            // not leave the port bound.
            server.stop(0);
        }
    }

    @Test
    public void theFileGridListsTheFolderAndAClickSaysWhyItsCopyFails() throws Exception {
        // the folders are hidden (empty), so the grid lists the storage's top folder
        for (String name : new String[]{"one.txt", "two.txt"}) {
            // Two files at the top of external storage give the grid exactly two items, and the
            // toast reports that count.
            FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), name));
            out.write(name.getBytes("UTF-8"));
            out.close();
        }
        Main4Activity grid = Robolectric.setupActivity(Main4Activity.class);
        RecyclerView list = (RecyclerView) grid.findViewById(R.id.act_main_rec);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("2", ShadowToast.getTextOfLatestToast());
        // Laying out creates the item views, so the first one can be read and clicked.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        TextView first = (TextView) list.getChildAt(0).findViewById(R.id.file_name_text);

        // the path separator is hidden too, so the file to copy is not found
        list.getChildAt(0).performClick();
        // For a storage folder S and a first file named one.txt, the expected toast is Sone.txt
        // (No such file or directory): the folder path and the name meet with nothing between
        // them.
        assertEquals(Environment.getExternalStorageDirectory() + first.getText().toString() + " (No such file or directory)",
                ShadowToast.getTextOfLatestToast());
    }

    /**
     * Searches depth-first, children in order, and returns the first EditText, or null when the
     * tree has none. The loop condition tests instanceof before casting, so a plain view ends the
     * loop at once.
     */
    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Writes an 8 by 6 PNG of one color at the top of external storage, the folder the GIF maker
     * lists.
     */
    private static File picture(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(Environment.getExternalStorageDirectory(), name);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    @Test
    public void theGifMakerTakesPicksEditsAndDeletesFrames() throws Exception {
        picture("one.png", Color.RED);
        picture("two.png", Color.BLUE);
        ActivityController<HCActivity> opened = Robolectric.buildActivity(HCActivity.class).setup();
        HCActivity maker = opened.get();
        // The maker reads the folder off the main thread and publishes the names in the static
        // FileList.fileNames. The wait ends once both pictures are listed.
        waitFor(() -> FileList.fileNames != null && FileList.fileNames.size() == 2);

        // the picker lists the folder that the maker read and broadcasts each pick to it
        maker.findViewById(R.id.d5).performClick();
        // The picker is built from the intent the button started, so it receives whatever the
        // maker put in it.
        FileList picker = Robolectric.buildActivity(FileList.class, shadowOf(maker).getNextStartedActivity()).setup().get();
        ListView files = (ListView) picker.findViewById(R.id.file_list_items);
        // There are three rows though only two pictures exist. Clicking rows 1 and 2 adds the two
        // frames.
        assertEquals(3, files.getAdapter().getCount());
        shadowOf(files).performItemClick(1);
        shadowOf(files).performItemClick(2);
        // Each pick reaches the maker as a broadcast delivered through the main looper, so the
        // looper is idled before the frames are counted.
        ShadowLooper.idleMainLooper();
        GridView grid = (GridView) maker.findViewById(R.id.nh);
        assertEquals(2, grid.getAdapter().getCount());

        // a frame's menu: 0 edits its delay, 1 deletes it
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        // The frame's context menu is shown as a framework list dialog with two items.
        grid.showContextMenuForChild(grid.getChildAt(0));
        ListView menu = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, menu.getAdapter().getCount());
        shadowOf(menu).performItemClick(0);
        AlertDialog delay = (AlertDialog) ShadowDialog.getLatestDialog();
        // The delay field is found by walking the dialog's views. After the confirm and an idle,
        // item 0's map holds the typed text.
        firstEditText(delay.getWindow().getDecorView()).setText("0.5");
        delay.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("0.5", ((Map<?, ?>) grid.getAdapter().getItem(0)).get(""));

        grid.showContextMenuForChild(grid.getChildAt(1));
        shadowOf(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        // Deleting the second frame leaves one, the edited first frame.
        assertEquals(1, grid.getAdapter().getCount());

        // Destroying the maker must unregister its receiver, leaving nothing registered for its
        // broadcastAction.
        opened.destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(maker.broadcastAction)).isEmpty());
    }

    @Test
    public void aGifIsWrittenFromTwoPictures() throws Exception {
        // the encoder as HCActivity.run drives it
        AnimatedGifEncoder encoder = new AnimatedGifEncoder();
        File gif = new File(app().getCacheDir(), "out.gif");
        assertTrue(encoder.startFile(gif.getPath()));
        encoder.setRepeat(0);
        // setDelay takes milliseconds and the file stores hundredths, so 500 becomes 50 in each
        // frame's graphic control block.
        encoder.setDelay(500);
        assertTrue(encoder.addFrame(BitmapFactory.decodeFile(picture("one.png", Color.RED).getPath())));
        assertTrue(encoder.addFrame(BitmapFactory.decodeFile(picture("two.png", Color.BLUE).getPath())));
        assertTrue(encoder.finish());

        byte[] bytes = Files.readAllBytes(gif.toPath());
        // 0x3b is the GIF trailer, written by finish().
        assertEquals(0x3b, bytes[bytes.length - 1]);
        int frames = 0;
        for (int i = 0; i + 5 < bytes.length; i++) {
            // a graphic control block with the delay in hundredths: one a frame
            if ((bytes[i] & 0xff) == 0x21 && (bytes[i + 1] & 0xff) == 0xf9 && bytes[i + 2] == 4 && bytes[i + 4] == 50 && bytes[i + 5] == 0) {
                frames++;
            }
        }
        assertEquals(2, frames);

        // a plain file name, with no folder, is written where the app runs
        AnimatedGifEncoder plain = new AnimatedGifEncoder();
        try {
            assertTrue(plain.startFile("plain.gif"));
            assertTrue(plain.finish());
        } finally {
            // The file is removed from the working directory even when an assertion fails.
            new File("plain.gif").delete();
        }
    }

    /**
     * Confirms the newest framework dialog and idles, so the click's work is done before the
     * caller checks files or toasts.
     */
    private static void confirmLatestDialog() {
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theConfigFileAppearsAndGoesAway() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(),
                "Android/data/com.tencent.tmgp.pubgmhd/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/Config/Android");
        // mkdirs must create the folder now, so the test starts with no config file present.
        assertTrue(folder.mkdirs());
        File config = new File(folder, "EnjoyCJZC.ini");
        nico.luxin.MainActivity screen = Robolectric.setupActivity(nico.luxin.MainActivity.class);
        assertTrue(screen.findViewById(R.id.ci).getBackground() instanceof WatermarkDrawable);

        // With no file present, the first click and confirm write the bundled asset into the
        // folder. The copy is then compared byte for byte with the asset.
        screen.findViewById(R.id.ct).performClick();
        confirmLatestDialog();
        assertTrue(config.isFile());
        InputStream asset = screen.getAssets().open("EnjoyCJZC.ini");
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        for (int b; (b = asset.read()) >= 0; ) {
            expected.write(b);
        }
        asset.close();
        assertArrayEquals(expected.toByteArray(), Files.readAllBytes(config.toPath()));

        // The same button, with the file present, removes it and shows a success toast instead.
        screen.findViewById(R.id.ct).performClick();
        confirmLatestDialog();
        assertFalse(config.exists());
        assertEquals("关闭成功", ShadowToast.getTextOfLatestToast());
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
        // The navigation button is found by type among the toolbar's children, and clicking it
        // finishes the page.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        assertTrue(about.isFinishing());
    }
}
