/*
 * Reports whether the app may draw overlays. On KitKat and later it looks up a system service by
 * name and calls a method on it by reflection, passing operation code 24, the caller's uid and the
 * package name. Only a result of 0 counts as allowed; a missing service or any exception gives
 * false.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;
import android.os.Build;

import java.lang.reflect.Method;

public class OverlayPermission {

    public static boolean canDrawOverlays(Context context) {
        try {
            Object manager = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                manager = context.getSystemService(StringDecoder.decode(new byte[]{}, ""));
            }
            if (manager == null) {
                return false;
            }

            Class clazz = manager.getClass();
            Method method = clazz.getMethod(StringDecoder.decode(new byte[]{}, ""), int.class, int.class, String.class);
            if (method == null) {
                return false;
            }
            int mode = (Integer) method.invoke(manager , 24 , Binder.getCallingUid(), context.getPackageName()); // 24 -- AppOpsManager.OP_SYSTEM_ALERT_WINDOW
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && mode == 0;
        } catch (Exception e) {

        }
        return false;
    }
}
