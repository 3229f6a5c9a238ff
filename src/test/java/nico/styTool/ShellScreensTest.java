package nico.styTool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShellScreensTest {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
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
