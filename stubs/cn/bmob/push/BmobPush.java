/*
 * Stand-in for the Bmob push SDK (cn.bmob.push), which no registry serves: pushes are delivered on the device.
 */
package cn.bmob.push;

import android.content.Context;

public class BmobPush {

    private static Context context;

    public static void startWork(Context context) {
        BmobPush.context = context.getApplicationContext();
    }
}
