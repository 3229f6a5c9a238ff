/*
 * Starts a screen from an activity in one of three ways: by class within the app, by explicit
 * package and class name, or by a package's launch intent. The last two show an app-not-found
 * toast when the target is missing.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.Toast;

import nico.styTool.R;

/**
 * Opens a screen of this app, a component of another app, or another app by its package.
 */
public class NavigationUtils {

    public static void openActivity(Activity activity, Class<?> screen) {
        activity.startActivity(new Intent(activity, screen));
    }

    public static void openComponent(Activity activity, String packageName, String className) {
        try {
            // An explicit component that isn't installed throws ActivityNotFoundException, which
            // is caught below.
            activity.startActivity(new Intent().setComponent(new ComponentName(packageName, className)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.app_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    public static void openPackage(String packageName, Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        // getLaunchIntentForPackage returns null when the package isn't installed or has no
        // launcher activity.
        if (intent == null) {
            Toast.makeText(activity, R.string.app_not_found, Toast.LENGTH_SHORT).show();
            return;
        }
        activity.startActivity(intent);
    }
}
