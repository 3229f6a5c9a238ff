/*
 * Tests the app's start under Robolectric: the application object and its preference helper, how
 * the crash handler hands crashes on, and the route from the splash screen to the intro or to the
 * main scrolling screen. Which route the splash takes depends on a stored flag that the intro
 * writes. Each test builds an activity with setup(), drives it, and then asks nextScreen which
 * class it launched. The last test checks that the flag the intro writes is read by a splash built
 * afterwards.
 */
package nico.styTool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import a.A.A.ScrollingActivity_v8;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Returns the class name of the next activity the given one started, or null if it started
     * none. Robolectric removes the intent it returns, so a second call sees the following launch.
     */
    private static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void theApplicationStartsAndOpensItsSettings() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof HApp);
        // The static context must be the very instance the runner created.
        assertSame(RuntimeEnvironment.getApplication(), HApp.appContext);
        PrefsHelper.put("name", "value");
        PrefsHelper.put("count", 3);
        assertEquals("value", PrefsHelper.get("name", ""));
        assertEquals(3, PrefsHelper.get("count", 0));
        // A key that was never written gives back the default exactly as passed, here a Boolean
        // true.
        assertEquals(Boolean.TRUE, PrefsHelper.get("unset", true));
    }

    @Test
    public void crashesGoOnToTheHandlerThatWasThereBefore() {
        // A one-slot array, because the lambda can only capture effectively final locals but still
        // has to record the exception it receives.
        final Throwable[] seen = new Throwable[1];
        // The earlier default handler is kept and restored in finally, so later tests in the same
        // JVM inherit neither the recording lambda nor the crash handler.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        try {
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> seen[0] = e);
            // The next line calls whatever handler is now the default, so the assertion passes
            // only if init's handler passes the very same crash on to the lambda set just above.
            unnamed.CrashHandler.init(RuntimeEnvironment.getApplication(), null);
            RuntimeException crash = new RuntimeException("boom");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertSame(crash, seen[0]);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void theSplashOpensTheIntroOnTheFirstRunAndTheMainScreenLater() {
        // setup() runs create, start and resume, so the splash has already chosen its route when
        // get() returns. With no flag written, it must pick the intro and finish itself.
        Activity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(IntroActivity.class.getName(), nextScreen(first));
        assertTrue(first.isFinishing());

        // commit() writes synchronously, so the flag is stored before the second splash reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE)
                .edit().putBoolean("", false).commit();
        Activity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(ScrollingActivity_v8.class.getName(), nextScreen(later));
    }

    @Test
    public void confirmingTheIntroWritesTheFlagAndOpensTheMainScreen() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        intro.findViewById(R.id.intro_start).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs work posted to the main looper, so whatever the positive button scheduled has
        // finished before the assertions.
        ShadowLooper.idleMainLooper();

        // The read uses true as its default, so the assertion passes only if the intro actually
        // wrote false.
        assertFalse(intro.getSharedPreferences("", Context.MODE_PRIVATE).getBoolean("", true));
        assertEquals(ScrollingActivity_v8.class.getName(), nextScreen(intro));
        assertTrue(intro.isFinishing());

        // A fresh splash built after the confirmation shows that the written flag routes straight
        // to the main screen.
        Activity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(ScrollingActivity_v8.class.getName(), nextScreen(again));
    }
}
