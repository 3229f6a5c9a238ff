/*
 * On each touch it asks the LED2Activity to schedule its auto-hide, passing a delay argument of
 * 3000.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import dump.b.LED2Activity;

public class Led2TouchListener implements View.OnTouchListener {

    final LED2Activity activity;

    public Led2TouchListener(LED2Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        LED2Activity.accessScheduleAutoHide(this.activity, 3000);
        // Returning false leaves the event unconsumed, so the touched view still handles it.
        return false;
    }
}
