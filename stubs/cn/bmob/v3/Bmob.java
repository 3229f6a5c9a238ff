/*
 * Stand-in for the Bmob SDK (cn.bmob.v3), which no registry serves: the backend is kept on the device.
 */
package cn.bmob.v3;

import android.content.Context;

import cn.bmob.v3.listener.QueryListener;
import unnamed.Unsubscribable;

public class Bmob {

    private static Context applicationContext;
    private static String applicationId;

    public static void initialize(Context context, String appKey, String restKey) {
        applicationContext = context.getApplicationContext();
        applicationId = appKey;
    }

    /** The context given to initialize, or else the running application's. */
    public static Context getApplicationContext() {
        if (applicationContext == null) {
            try {
                return (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("Bmob is not initialized", e);
            }
        }
        return applicationContext;
    }

    /** The time of this device, in seconds, as the time of the (local) server. */
    public static Unsubscribable getServerTime(final QueryListener<Long> listener) {
        final long seconds = System.currentTimeMillis() / 1000;
        return LocalStore.post(() -> listener.done(seconds, null));
    }
}
