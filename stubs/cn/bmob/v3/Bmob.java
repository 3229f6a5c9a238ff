/*
 * Stand-in for the Bmob SDK (cn.bmob.v3), which no registry serves: the backend is kept on the device.
 */
package cn.bmob.v3;

import android.content.Context;

public class Bmob {

    private static Context applicationContext;
    private static String applicationId;

    public static void initialize(Context context, String appKey, String restKey) {
        applicationContext = context.getApplicationContext();
        applicationId = appKey;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
