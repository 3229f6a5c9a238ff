package unnamed;

import android.view.View;

import dump.b.LED2Activity;

public class Led2HideControlsRunnable implements Runnable {

    final LED2Activity activity;

    public Led2HideControlsRunnable(LED2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LED2Activity.getScrollText(this.activity).setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
}
