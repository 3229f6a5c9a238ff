/*
 * Feeds Activity lifecycle events into AppContextHolder. Creating an activity adds it to the
 * shared list and destroying it removes it. Creating, starting and resuming each mark it as
 * current through trackActivity. Pausing, stopping and state saving are ignored.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The activity is added before tracking, so a PermissionActivity, which trackActivity
        // skips, still enters the list.
        AppContextHolder.activities.add(activity);
        AppContextHolder.trackActivity(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AppContextHolder.activities.remove(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AppContextHolder.trackActivity(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        AppContextHolder.trackActivity(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
