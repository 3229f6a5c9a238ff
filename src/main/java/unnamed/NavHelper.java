package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.RelativeLayout;

/**
 * The back navigation of a screen whose root layout it is given: going back closes the screen.
 */
public class NavHelper {
    final Activity activity;

    public NavHelper(RelativeLayout root, Intent intent, Activity activity) {
        this.activity = activity;
    }

    public void handleBack() {
        this.activity.finish();
    }
}
