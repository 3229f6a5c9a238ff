/*
 * Checks four tool screens under Robolectric, each driven through its views and read back from its
 * widgets, toasts and started intents. The signature screen looks up a package installed into the
 * shadow package manager and must show that package's hash. Errors raised in its RxJava flows are
 * collected through RxJavaPlugins, and the After method resets the plugins so the handler does not
 * stay global for later tests. The link extractor is pointed at a local HttpServer that counts
 * requests. The template pages only need to build. The date counter is checked through its picker
 * and also by opening the count screen directly.
 */
package nico.styTool.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import io.reactivex.plugins.RxJavaPlugins;

import nico.styTool.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Calendar;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ToolActivitiesTest {
    /**
     * Receives the errors that RxJava routes to the global handler in the signature test. JUnit
     * creates a new instance for each test, so the list starts empty every time.
     */
    private final List<Throwable> rxErrors = new ArrayList<>();

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    /**
     * Replaces the text of the EditText with the given id. A view of another type there would
     * throw ClassCastException.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void apkSignatureShowsTheHashOfAnInstalledPackageAndStopsAtTheHiddenInputService() {
        // A minimal PackageInfo with one signature is enough for the screen to find the package by
        // its name.
        PackageInfo info = new PackageInfo();
        info.packageName = "org.example.signed";
        info.versionCode = 42;
        info.versionName = "4.2";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.signatures = new Signature[]{new Signature("3082010a0282010100c0ffee")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        // The handler is set before the screen is built, so errors from its flows are recorded in
        // rxErrors and do not escape as crashes.
        RxJavaPlugins.setErrorHandler(rxErrors::add);

        ApkSignatureActivity activity = Robolectric.buildActivity(ApkSignatureActivity.class).setup().get();
        type(activity, R.id.package_name_input, "org.example.signed");
        activity.findViewById(R.id.package_name_find_button).performClick();

        TextView hash = activity.findViewById(R.id.hashText);
        // The hash appears first in upper case; it follows from the single signature installed
        // above.
        assertEquals("886517C4E0D203987FE47D4776E0C1C8", hash.getText().toString());
        // the input-method service is looked up by a hidden name: null, so the version rows stay hidden
        assertEquals(1, rxErrors.size());
        // The recorded error wraps the NullPointerException, so the check is on its cause, not on
        // the error itself.
        assertTrue(rxErrors.get(0).getCause() instanceof NullPointerException);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.result_layout).getVisibility());

        // Tapping the hash switches it to the lower-case form of the same digits.
        hash.performClick();
        assertEquals("886517c4e0d203987fe47d4776e0c1c8", hash.getText().toString());
    }

    @Test
    public void theLinkExtractorStopsAtItsHiddenRequestMethodBeforeAskingTheLocalPage() throws Exception {
        // The server's handler runs on the server's own thread, so the counter is an AtomicInteger
        // the test thread can read safely.
        AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system choose a free port, which is read back with getAddress when the
        // URL is typed. Backlog 0 asks for the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            byte[] page = "<html><a href=\"http://127.0.0.1/next\">next</a></html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        try {
            Main7Activity activity = Robolectric.buildActivity(Main7Activity.class).setup().get();
            type(activity, R.id.url_input, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            activity.findViewById(R.id.search_button).performClick();

            String failed = activity.getString(R.string.link_fetch_failed);
            // The fetch finishes asynchronously, so the loop waits up to 100 times 50 ms, about
            // five seconds, for the failure toast, idling the main looper so the toast can be
            // posted.
            for (int i = 0; i < 100 && !failed.equals(ShadowToast.getTextOfLatestToast()); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            // setRequestMethod is handed a hidden method name (""), so the page is never asked for
            assertEquals(failed, ShadowToast.getTextOfLatestToast());
            assertEquals(0, requests.get());
            assertEquals("", ((TextView) activity.findViewById(R.id.resultview)).getText().toString());
        } finally {
            // Stopping with no delay inside finally frees the port even when an assertion above
            // fails.
            server.stop(0);
        }
    }

    @Test
    public void templatePagesOpenWithTheirBarsAndMenu() {
        // These two pages are only built; the test passes for them as long as setup does not
        // throw.
        Robolectric.buildActivity(Main8Activity.class).setup();
        Robolectric.buildActivity(mivefen.Activity.Main13Activity.class).setup();
        ReActivity re = Robolectric.buildActivity(ReActivity.class).setup().get();
        // RoboMenu lets the options menu be inflated and queried without a real window, and
        // selecting the settings item must return true.
        RoboMenu menu = new RoboMenu(re);
        assertTrue(re.onCreateOptionsMenu(menu));
        assertTrue(re.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
        ReveaActivity revea = Robolectric.buildActivity(ReveaActivity.class).setup().get();
        assertNotNull(revea.getSupportActionBar());
    }

    @Test
    public void dateCounterStopsAtItsHiddenDatePatternAndShowsWhatOneKeyHolds() {
        ChooseActivity choose = Robolectric.buildActivity(ChooseActivity.class).setup().get();
        // The picker is set two days before today, a span of 2 × 24 × 3600 = 172800 seconds, the
        // same number the direct intent below carries.
        Calendar twoDaysBack = Calendar.getInstance();
        twoDaysBack.add(Calendar.DAY_OF_MONTH, -2);
        ((DatePicker) choose.findViewById(R.id.date)).updateDate(
                twoDaysBack.get(Calendar.YEAR), twoDaysBack.get(Calendar.MONTH), twoDaysBack.get(Calendar.DAY_OF_MONTH));
        choose.findViewById(R.id.screen).performClick();
        // SimpleDateFormat gets a hidden pattern (""), so parsing the dates fails and no count is opened
        assertNull(shadowOf(choose).getNextStartedActivity());

        // every extra goes under the same hidden key, so the last one put (the seconds) is what the count shows
        Intent counted = new Intent(choose, ShowActivity.class).putExtra("", 2 * 24 * 3600);
        ShowActivity show = Robolectric.buildActivity(ShowActivity.class, counted).setup().get();
        // Advancing the main looper by four seconds lets the count screen's scheduled updates run
        // before its text views are read.
        shadowOf(show.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The rising number and the maximum both end at the 172800 seconds that were passed in.
        assertEquals("172800", ((TextView) show.findViewById(R.id.risenum_1)).getText().toString());
        assertEquals("172800", ((TextView) show.findViewById(R.id.maxNum)).getText().toString());
    }
}
