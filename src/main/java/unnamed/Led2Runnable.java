/*
 * Runnable that calls the LED2Activity's exit-fullscreen accessor each time it runs.
 */
package unnamed;

import dump.b.LED2Activity;

public class Led2Runnable implements Runnable {
    final LED2Activity activity;

    public Led2Runnable(LED2Activity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        LED2Activity.accessExitFullscreen(this.activity);
    }
}
