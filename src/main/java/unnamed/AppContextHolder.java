/*
 * Keeps process-wide references to the Application and to a list of live activities kept up to
 * date by ActivityLifecycleTracker. It also holds a weak reference to the activity most recently
 * created, started or resumed. getApplication throws a NullPointerException while no Application
 * is stored.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;

import mivefen.data.PermissionUtils.PermissionActivity;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

/*
    holds the application, the open activities and the current activity
 */
public final class AppContextHolder {

    @SuppressLint("StaticFieldLeak")
    private static Application application;

    /**
     * The reference is weak, so holding the current activity here does not stop a finished
     * activity from being garbage-collected.
     */
    private static WeakReference<Activity> currentActivity;

    static List<Activity> activities = new LinkedList<Activity>();

    private static Application.ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityLifecycleTracker();

    /* Internal Api */

    /*
     * set current activity
     */
    static void trackActivity(Activity activity) {
        // ignore permission activity
        if (activity.getClass() == PermissionActivity.class) {
            return;
        }
        // current or new activity
        if (currentActivity == null || !activity.equals(currentActivity.get())) {
            // The test uses equals, so tracking the same activity again keeps the existing
            // reference. A cleared reference yields null and is replaced.
            currentActivity = new WeakReference<Activity>(activity);
        }
    }

    /* Static Api */

    public static Application getApplication() {
        if (application != null) {
            return application;
        } else {
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, ""));
        }
    }
}
