/*
 * Runs a runtime-permission request through a transparent helper activity coordinated by one
 * static instance. PermissionActivity first gives creationCallback the activity. It then lets
 * showRationale hand off to the rationale callback if any permission needs explaining. Otherwise
 * it calls requestPermissions, and its result goes to handleResult. handleResult sorts each
 * requested permission into the granted, rationale or denied lists, then reports through the
 * request and result callbacks. Each callback is cleared after firing, so it serves only one
 * request.
 */
package mivefen.data;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import unnamed.ActivityConsumer;
import unnamed.AppContextHolder;
import unnamed.ColorResolver;
import unnamed.ItemSourceListener;
import unnamed.PermissionResultListener;
import unnamed.PermissionUtilsHolder;
import unnamed.ProgressCallback;

public final class PermissionUtils {
    /**
     * The permissions asked for in the current request; PermissionActivity reads it through the
     * shared instance.
     */
    List<String> permissions;                      //申请的权限
    static PermissionUtils instance;

    private static final List<String> appPermissions = getAppPermissions();
    private List<String> grantedList = new ArrayList<>();      //已授权权限
    private List<String> rationaleList = new ArrayList<>();    //未授权权限
    private List<String> deniedList = new ArrayList<>();       //被拒绝且不再提示的权限
    private Set<String> allPermissions;                  //所有权限
    ActivityConsumer creationCallback;               //Activity创建回调
    private ProgressCallback requestCallback;                  //授权完成回调
    private PermissionResultListener resultCallback;              //授权结果回调
    private ItemSourceListener rationaleCallback;              //权限解释回调

    /**
     * Below Android M, permissions are granted at install time, so every permission counts as
     * granted there.
     */
    private static boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ColorResolver.checkPermission(AppContextHolder.getApplication(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    final void handleResult(Activity activity) {
        classifyPermissions(activity);
        finishRequest();
    }

    public static List<String> getAppPermissions() {
        return getPackagePermissions(AppContextHolder.getApplication().getPackageName());
    }

    /**
     * An unknown package name is logged and gives an empty list instead of an exception.
     */
    public static List<String> getPackagePermissions(final String packageName) {
        PackageManager pm = AppContextHolder.getApplication().getPackageManager();
        List<String> permissions;

        try {
            permissions = Arrays.asList(
                    pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            permissions = Collections.emptyList();
        }
        return permissions;
    }

    /**
     * Both callbacks split the outcome the same way. If the request has permissions and not all of
     * them are granted, they fire only when some permission is still ungranted. Otherwise they
     * report the finished or fully granted case.
     */
    private void finishRequest() {
        if (requestCallback != null) {
            if (permissions.size() != 0 && allPermissions.size() != grantedList.size()) {
                if (!rationaleList.isEmpty()) {
                    requestCallback.onStart();
                }
            } else {
                //所有权限已授予或者无权限
                requestCallback.onFinish();
            }
            requestCallback = null;
        }
        if (resultCallback != null) {
            if (permissions.size() != 0 && allPermissions.size() != grantedList.size()) {
                if (!rationaleList.isEmpty()) {
                    resultCallback.onResult(deniedList, rationaleList);
                }
            } else {
                //所有权限已授予或者无权限
                resultCallback.onDenied(grantedList);
            }
            resultCallback = null;
        }

        rationaleCallback = null;
        creationCallback = null;
    }

    /**
     * A permission that is not granted and needs no rationale is also put in deniedList, so
     * deniedList is always a subset of rationaleList. After a request, Android reports no
     * rationale when the user chose not to be asked again.
     */
    private void classifyPermissions(Activity activity) {
        for (String permission : permissions) {
            if (isGranted(permission)) {
                grantedList.add(permission);
            } else {
                rationaleList.add(permission);
                if (!activity.shouldShowRequestPermissionRationale(permission)) {
                    deniedList.add(permission);
                }
            }
        }
    }

    //有权限需要解释则返回 true，并交给解释回调处理
    final boolean showRationale(Activity activity) {
        // Only the first permission needing a rationale triggers the callback, with a holder
        // wrapping this instance. The callback is cleared either way, so the rationale check runs
        // at most once per request.
        if (rationaleCallback != null) {
            boolean flag = false;
            for (String permission : permissions) {
                if (activity.shouldShowRequestPermissionRationale(permission)) {
                    classifyPermissions(activity);
                    rationaleCallback.onRationale(new PermissionUtilsHolder(this));
                    flag = true;
                    break;
                }
            }
            rationaleCallback = null;
            return flag;
        }
        return false;
    }

    /**
     * Relies on PermissionUtils.instance being set before this activity starts, because every
     * method here dereferences it.
     */
    public static class PermissionActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The creation callback runs before super.onCreate.
            if (PermissionUtils.instance.creationCallback != null) {
                PermissionUtils.instance.creationCallback.onActivity(this);
            }

            super.onCreate(savedInstanceState);

            if (PermissionUtils.instance.showRationale(this)) {
                // When a rationale is shown, the activity closes without requesting, leaving the
                // next step to the rationale callback.
                finish();
                return;
            }

            if (PermissionUtils.instance.permissions != null) {
                int size = PermissionUtils.instance.permissions.size();
                String[] array = PermissionUtils.instance.permissions.toArray(new String[size]);
                // Request code 1 is not checked in the result handler.
                requestPermissions(array, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
            PermissionUtils.instance.handleResult(this);
            finish();
        }
    }
}
