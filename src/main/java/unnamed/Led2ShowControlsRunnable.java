package unnamed;

import android.support.v7.app.ActionBar;
import android.view.View;

import dump.b.LED2Activity;

public class Led2ShowControlsRunnable implements Runnable {

    final LED2Activity activity;

    public Led2ShowControlsRunnable(LED2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ActionBar actionBar = this.activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
        LED2Activity.getControlBar(this.activity).setVisibility(View.VISIBLE);
    }
}
