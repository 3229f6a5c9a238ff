/*
 * Tests four custom views by constructing each one directly, with a Robolectric attribute set
 * where attributes matter. Each view is attached to a FrameLayout that setUp installs as a fresh
 * activity's content before every test. layOut gives the view an exact size, so touch coordinates
 * and drawable bounds hold real numbers.
 */
package nico.styTool;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import nico.styTool.widget.AttachButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The custom views, with their styleables and helpers. */
@RunWith(RobolectricTestRunner.class)
public class RestViewsTest {
    private Activity activity;
    private FrameLayout root;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme reaches views created after this point, which includes every view the tests
        // build.
        activity.setTheme(R.style.AppTheme);
        root = new FrameLayout(activity);
        activity.setContentView(root);
    }

    /**
     * Exact measure specs and an immediate layout of the root give the view those pixel bounds
     * without waiting for a frame.
     */
    private void layOut(View view, int width, int height) {
        root.addView(view, new FrameLayout.LayoutParams(width, height));
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
    }

    @Test
    public void editTextWithDelShowsItsClearIconWhileItHoldsTextAndATapOnTheIconClearsIt() {
        EditTextWithDel edit = new EditTextWithDel(activity);
        layOut(edit, 400, 100);
        // Index 2 is the right-hand drawable. Empty bounds while the field is empty is how the
        // test sees that the icon is not shown.
        assertTrue(edit.getCompoundDrawables()[2].getBounds().isEmpty());

        edit.setText("abc");
        assertFalse(edit.getCompoundDrawables()[2].getBounds().isEmpty());

        Rect shown = new Rect();
        edit.getGlobalVisibleRect(shown);
        long now = SystemClock.uptimeMillis();
        // The up event lands 5 pixels inside the right edge of the visible rect at mid-height,
        // over the icon. It is sent on its own, with no down event before it.
        edit.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, shown.right - 5, shown.centerY(), 0));
        assertEquals("", edit.getText().toString());
        assertTrue(edit.getCompoundDrawables()[2].getBounds().isEmpty());
    }

    @Test
    public void settingLabelViewReadsItsAttributesAndKeepsTheSwitchInItsPreferences() {
        SharedPreferences prefs = activity.getSharedPreferences("label_prefs", Activity.MODE_PRIVATE);
        // The preference is stored before the view is built, so a checked switch can only come
        // from the view reading it.
        prefs.edit().putBoolean("label_key", true).commit();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.settingLabel, "Label")
                .addAttribute(R.attr.settingPrefKey, "label_key")
                .addAttribute(R.attr.settingPrefsName, "label_prefs")
                .build();
        SettingLabelView label = new SettingLabelView(activity, attrs);
        layOut(label, 400, 100);
        ShadowLooper.idleMainLooper();

        assertEquals("Label", ((TextView) label.findViewById(R.id.a54)).getText().toString());
        assertEquals(View.GONE, label.findViewById(R.id.a52).getVisibility());
        Switch sw = label.findViewById(R.id.w1);
        assertTrue(sw.isChecked());

        // A click on the whole row toggles the switch and stores the new value. Because getBoolean
        // is given true as its default, a false read can only come from that write.
        label.performClick();
        assertFalse(sw.isChecked());
        assertFalse(prefs.getBoolean("label_key", true));
    }

    @Test
    public void attachButtonDraggedPastALongPressIsNeitherLongClickedNorLeftPressed() {
        AttachButton button = new AttachButton(activity, null);
        final boolean[] longClicked = {false};
        button.setOnLongClickListener(v -> longClicked[0] = true);
        layOut(button, 200, 200);
        int[] at = new int[2];
        // The root's offset in the window is added to y, so the touch lands 100 pixels into the
        // 200 by 200 button. The move then drags it 50 pixels each way.
        root.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        button.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, at[1] + 100, 0));
        button.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 150, at[1] + 150, 0));
        // One second is longer than the default long-press timeout, so a long press posted at the
        // down event would have fired by now.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        button.onTouchEvent(MotionEvent.obtain(now, now + 1050, MotionEvent.ACTION_UP, 150, at[1] + 150, 0));
        assertFalse(longClicked[0]);
        assertFalse(button.isPressed());
    }

    @Test
    public void circleImageViewReadsEachAttributeAtItsIndex() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.circleBorderColor, "#ff00ff00")
                .addAttribute(R.attr.circleBorderWidth, "5px")
                .addAttribute(R.attr.circleFillColor, "#ff0000ff")
                .build();
        CircleImageView image = new CircleImageView(activity, attrs);
        assertEquals(0xff00ff00, image.getBorderColor());
        // Each attribute has a distinct value, which shows that none is read from another's index.
        // "5px" gives exactly 5 because pixels need no density scaling.
        assertEquals(5, image.getBorderWidth());
        assertEquals(0xff0000ff, image.getFillColor());
    }
}
