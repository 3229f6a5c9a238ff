/*
 * Shows a full-screen scrolling text whose text, colours, speed and direction come from the
 * launching intent's extras, with a seek bar placed over it. One Handler queues three runnables:
 * show-controls, hide-controls and an auto-hide task. `fullscreen` records the current mode, and
 * `toggleFullscreen` reads it to choose between entering and leaving that mode. Static accessors
 * let outside listener and runnable classes reach the private views and methods.
 */
package dump.b;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatSeekBar;
import android.text.TextUtils;
import android.view.View;

import dump.z.BaseActivity_;

import nico.styTool.R;
import nico.styTool.ScrollTextView;

import unnamed.StringDecoder;
import unnamed.Led2ClickListener;
import unnamed.Led2Runnable;
import unnamed.Led2TouchListener;
import unnamed.Led2SeekBarListener;
import unnamed.Led2HideControlsRunnable;
import unnamed.Led2ShowControlsRunnable;

public class LED2Activity extends BaseActivity_ {

    /**
     * The single queue for every delayed UI task; removeCallbacks only cancels a pending post
     * because the same Runnable instances are reused each time.
     */
    private final Handler handler = new Handler();
    private ScrollTextView scrollText;
    private View controlBar;
    public AppCompatSeekBar seekBar;
    /**
     * Starts as true in initFromExtras, so the first toggle goes through exitFullscreen.
     */
    private boolean fullscreen;
    private final Runnable showControlsTask = new Led2ShowControlsRunnable(this),
            hideControlsTask = new Led2HideControlsRunnable(this),
            autoHideTask = new Led2Runnable(this);
    private final View.OnTouchListener touchListener = new Led2TouchListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bf);

        initFromExtras();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Queues the first auto-hide 100 ms after creation; scheduleAutoHide drops any pending one
        // first, so at most one auto-hide task is waiting.
        scheduleAutoHide(100);
    }

    public void initFromExtras() {
        Bundle extras = getIntent().getExtras();
        // Keys come from StringDecoder at runtime and have to agree with the keys LEDActivity uses
        // when it fills this bundle.
        String mText = extras.getString(StringDecoder.decode(new byte[]{},""));
        int mBackgroundColor = extras.getInt(StringDecoder.decode(new byte[]{},""));
        int mTextColor = extras.getInt(StringDecoder.decode(new byte[]{},""));
        int mSpeed = extras.getInt(StringDecoder.decode(new byte[]{},""));
        // Direction defaults to true when the extra is absent.
        boolean mIsHorizontal = extras.getBoolean(StringDecoder.decode(new byte[]{},""), true);

        fullscreen = true;

        controlBar = findViewById(R.id.kj);
        scrollText = findViewById(R.id.ki);
        if (!TextUtils.isEmpty(mText)) {
            scrollText.setText(mText);
        }
        // A zero value is taken as "not supplied" and the layout's own value stays, so a fully
        // transparent black colour (0) can never be applied.
        if (mTextColor != 0) {
            scrollText.setTextColor(mTextColor);
        }
        if (mBackgroundColor != 0) {
            scrollText.setBackgroundColor(mBackgroundColor);
        }
        if (mSpeed != 0) {
            scrollText.setSpeed(mSpeed);
        }
        scrollText.setHorizontal(mIsHorizontal);
        scrollText.setOnClickListener(new Led2ClickListener(this));

        seekBar = findViewById(R.id.i1);

        // The seek bar starts at 20 while the text size is set to 360 independently here.
        seekBar.setProgress(20);
        scrollText.setTextSize(360F);
        seekBar.setOnTouchListener(touchListener);
        seekBar.setOnSeekBarChangeListener(new Led2SeekBarListener(this));
    }

    private void toggleFullscreen() {
        if (fullscreen) {
            exitFullscreen();
        } else {
            enterFullscreen();
        }
    }

    @SuppressLint("InlinedApi")
    private void enterFullscreen() {
        // These layout flags let the text view extend under the status and navigation bars.
        scrollText.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        fullscreen = true;

        // Cancels a pending hide before posting show 300 ms later, so after quick repeated toggles
        // only the most recent direction runs.
        handler.removeCallbacks(hideControlsTask);
        handler.postDelayed(showControlsTask, 300);
    }

    private void exitFullscreen() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        // The action bar and control bar vanish at once; the hide task then follows 300 ms later,
        // after any pending show task is removed.
        controlBar.setVisibility(View.GONE);
        fullscreen = false;

        handler.removeCallbacks(showControlsTask);
        handler.postDelayed(hideControlsTask, 300);
    }

    private void scheduleAutoHide(int delayMillis) {
        handler.removeCallbacks(autoHideTask);
        handler.postDelayed(autoHideTask, delayMillis);
    }

    // Accessors used by the listener and runnable classes.
    public static void accessToggleFullscreen(LED2Activity activity) {
        activity.toggleFullscreen();
    }

    public static View getControlBar(LED2Activity activity) {
        return activity.controlBar;
    }

    public static ScrollTextView getScrollText(LED2Activity activity) {
        return activity.scrollText;
    }

    public static void accessExitFullscreen(LED2Activity activity) {
        activity.exitFullscreen();
    }

    public static void accessScheduleAutoHide(LED2Activity activity, int delayMillis) {
        activity.scheduleAutoHide(delayMillis);
    }
}
