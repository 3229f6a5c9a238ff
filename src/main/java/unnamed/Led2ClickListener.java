/*
 * Click handler that asks its LED2Activity to toggle fullscreen through the activity's static
 * accessor.
 */
package unnamed;

import android.view.View;

import dump.b.LED2Activity;

public class Led2ClickListener implements View.OnClickListener {

    final LED2Activity activity;

    public Led2ClickListener(LED2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LED2Activity.accessToggleFullscreen(activity);
    }
}
