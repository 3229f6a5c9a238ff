package unnamed;

import android.content.Context;

/**
 * Holds the application's context from attachBaseContext on.
 */
public class ContextHelper {

    private static Context context;

    public static void attach(Context base) {
        context = base;
    }
}
