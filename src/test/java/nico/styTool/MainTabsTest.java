/*
 * Drives the main scrolling screen through Robolectric. Each test builds the screen fresh with
 * mainScreen and picks a tab by its shown title through tab. It then idles the main looper so the
 * page change is applied, clicks views, and checks the intents the shadow activity recorded.
 * toolsGrid adds a forced measure and layout, because a RecyclerView has no child views to click
 * until it is laid out.
 */
package nico.styTool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import a.A.A.ScrollingActivity_v8;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /**
     * setup() carries the activity through create, start, resume and visible, so its content view
     * and tabs exist when it is returned.
     */
    private static ScrollingActivity_v8 mainScreen() {
        return Robolectric.buildActivity(ScrollingActivity_v8.class).setup().get();
    }

    /**
     * Titles are compared through String.valueOf, so a tab without text compares as "null" instead
     * of throwing. An unknown title fails the test rather than returning null.
     */
    private static TabLayout.Tab tab(Activity main, String title) {
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                return tabs.getTabAt(i);
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /**
     * The selection is applied through the looper, so the looper is idled before the grid is
     * looked up. measure(0, 0) passes unspecified specs, and the 480 by 1600 layout gives the grid
     * room to bind its first cells so getChildAt has something to return.
     */
    private static RecyclerView toolsGrid(Activity main) {
        tab(main, main.getString(R.string.tab_tools)).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.n_);
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 1600);
        return grid;
    }

    @Test
    public void eachOfTheHomeTabsButtonsOpensItsScreen() {
        ScrollingActivity_v8 main = mainScreen();
        tab(main, main.getString(R.string.tab_home)).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Object[][] opens = {
                {R.id.cm, com.wuxiaosu.wechathelper.activity.MainActivity.class},
                {R.id.cn, com.wuxiaosu.fakebalance.MainActivity.class},
                {R.id.co, qiwu.qq_simplity.SettingActivity.class},
                {R.id.qv, Main14Activity.class},
                {R.id.kh, mivefen.Activity.Main4Activity.class},
        };
        for (Object[] button : opens) {
            main.findViewById((Integer) button[0]).performClick();
            // Each call pops the oldest recorded start. As long as every click starts one
            // activity, each button is checked against its own intent.
            Intent opened = shadowOf(main).getNextStartedActivity();
            Class<? extends Activity> screen = ((Class<?>) button[1]).asSubclass(Activity.class);
            assertEquals(screen.getName(), opened.getComponent().getClassName());
            // Building the settings screen throws in its onCreate, as the last test shows, so it
            // is checked by name only. The other screens are built from the intent they received.
            if (screen != qiwu.qq_simplity.SettingActivity.class) {
                Robolectric.buildActivity(screen, opened).setup();
            }
        }

        // the link dialog: its confirm starts a view of the (hidden) link
        main.findViewById(R.id.kf).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button's dismissal runs through the looper, so the looper is idled before
        // isShowing is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        Intent link = shadowOf(main).getNextStartedActivity();
        // A null component means the intent is implicit, resolved by action and data instead of by
        // a class name.
        assertNull(link.getComponent());
        assertEquals("", link.getDataString());
    }

    @Test
    public void theToolsTabShowsItsGridAndItsTextButtonOpensMain4WithTheText() {
        ScrollingActivity_v8 main = mainScreen();
        RecyclerView grid = toolsGrid(main);
        assertEquals(49, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        // a cell's title is hidden (""), so a click opens nothing
        grid.getChildAt(0).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        main.findViewById(R.id.lu).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(mivefen.Activity.Main4Activity.class.getName(), opened.getComponent().getClassName());
        // The key is read back from the intent and the value under it is replaced. The check below
        // therefore proves Main4Activity shows whatever text arrives under that key.
        String key = opened.getExtras().keySet().iterator().next();
        opened.putExtra(key, "some text");
        Activity shown = Robolectric.buildActivity(mivefen.Activity.Main4Activity.class, opened).setup().get();
        assertEquals("some text", ((TextView) shown.findViewById(R.id.main4_text)).getText().toString());
    }

    @Test
    public void thePreferenceGivesTheGridThreeColumnsOfFallingWidth() {
        // commit() writes synchronously, so the value is stored before mainScreen builds the
        // activity that reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE)
                .edit().putBoolean("", true).commit();
        GridLayoutManager layout = (GridLayoutManager) toolsGrid(mainScreen()).getLayoutManager();
        assertEquals(3, layout.getSpanCount());
        // The sizes fall 3, 2, 1 and return to 3 at position 3. Cell 0 fills a row, cell 1 takes
        // two of the three columns, and cell 2 takes one.
        GridLayoutManager.SpanSizeLookup spans = layout.getSpanSizeLookup();
        assertEquals(3, spans.getSpanSize(0));
        assertEquals(2, spans.getSpanSize(1));
        assertEquals(1, spans.getSpanSize(2));
        assertEquals(3, spans.getSpanSize(3));
    }

    @Test
    public void theQqSettingsScreenRunsItsCreateUpToItsHiddenContainerName() {
        try {
            Robolectric.buildActivity(qiwu.qq_simplity.SettingActivity.class).setup();
            fail("the container's name is hidden, so no container is found");
        } catch (IllegalArgumentException e) {
            String where = "";
            for (StackTraceElement at : e.getStackTrace()) {
                // The first qiwu frame from the top is the innermost app frame. Matching onCreate
                // means the throw came from a call made directly in onCreate, not from an app
                // helper it calls.
                if (at.getClassName().startsWith("qiwu.")) {
                    where = at.getClassName() + "." + at.getMethodName();
                    break;
                }
            }
            assertEquals("qiwu.qq_simplity.SettingActivity.onCreate", where);
        }
    }
}
