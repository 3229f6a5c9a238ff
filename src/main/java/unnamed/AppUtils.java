/*
 * Static helpers behind an installed-apps list. listInstalledApps builds AppInfoItem records from
 * PackageManager, filterApps narrows them by label, and the format methods turn sizes and
 * timestamps into text. searchQuery is shared mutable state that AppListAdapter reads when it
 * highlights matches. The remaining helpers start activities, launch or restart packages, check
 * connectivity and return the external storage path.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AppUtils {

    /**
     * Global state that callers write and AppListAdapter.getView reads on every bind; it must stay
     * non-null because it is lower-cased there.
     */
    public static String searchQuery = "";

    public static String formatDate(long timeInMillis) {
        Date date = new Date(timeInMillis);
        String dateFormat = ByteStringDecoder.decode(new byte[]{}, "");
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        return formatter.format(date);
    }

    //格式化文件大小显示
    public static String formatSize(float size) {
        // The unit is picked by threshold, e.g. 1536 is not below 1024 but is below 1048576, so
        // the second pattern gets 1536/1024 = 1.5; values under 1024 are truncated to int.
        if (size < 1024) {
            return String.format(ByteStringDecoder.decode(new byte[]{}, ""), (int) size);
        }
        if (size < 1024 * 1024) {
            return String.format(ByteStringDecoder.decode(new byte[]{}, ""), size / 1024);
        }
        if (size < 1024 * 1024 * 1024) {
            return String.format(ByteStringDecoder.decode(new byte[]{}, ""), size / 1024 / 1024);
        }
        return String.format(ByteStringDecoder.decode(new byte[]{}, ""), size / 1024 / 1024 / 1024);
    }

    //将字节数 转化为 M （Megabyte）
    public static String formatMegabytes(long bytes) {
        DecimalFormat format = new DecimalFormat(ByteStringDecoder.decode(new byte[]{}, ""));
        // Multiplying by 1.0 forces floating-point division, e.g. 5242880 bytes gives
        // 5242880/1048576 = 5.0 before formatting.
        return format.format(bytes * 1.0 / (1024 * 1024));
    }

    public static List<AppInfoItem> listInstalledApps(Context context) {
        List<AppInfoItem> listItems = new ArrayList<AppInfoItem>();
        PackageManager manager = context.getPackageManager();
        List<PackageInfo> packageInfos = manager.getInstalledPackages(0);

        for (int i = 0; i < packageInfos.size(); i++) {
            PackageInfo info = packageInfos.get(i);
            // Keeps user apps, including updated system apps, and leaves out this app itself.
            if (isUserApp(info.applicationInfo) && !info.packageName.equals(context.getPackageName())) {
                AppInfoItem item = new AppInfoItem();
                // Fields are filled from sources named differently: appName gets the package name,
                // packageName the version name, lastUpdated the first install time, dataSize the
                // last update time and versionName the label; AppListAdapter and filterApps read
                // them under these names.
                item.appName = info.packageName;
                item.packageName = info.versionName;
                item.versionCode = info.versionCode;
                item.lastUpdated = info.firstInstallTime;
                item.dataSize = info.lastUpdateTime;
                item.versionName = info.applicationInfo.loadLabel(manager).toString().trim();
                item.appInfo = info.applicationInfo;
                String apkLocation = info.applicationInfo.publicSourceDir;
                File file = new File(apkLocation);
                // Size is the length of the public APK file; File.length returns 0 if the file
                // does not exist.
                item.installSize = file.length();
                item.label = formatMegabytes(item.installSize);
                listItems.add(item);
            }
        }

        return listItems;
    }

    public static List<AppInfoItem> filterApps(List<AppInfoItem> apps, String query) {
        List<AppInfoItem> installApps = new ArrayList<AppInfoItem>();
        for (int i = 0; i < apps.size(); i++) {
            AppInfoItem item = apps.get(i);
            // Case-insensitive substring match on the label, which is stored in versionName; query
            // must be non-null.
            if (item.versionName.toLowerCase().contains(query.toLowerCase())) {
                installApps.add(item);
            }
        }

        return installApps;
    }

    public static void openUrlForResult(Activity activity, String url, int requestCode) {
        // The decoded prefix is prepended to url and the decoded action names the Intent; the
        // outcome returns to the activity's onActivityResult with requestCode.
        Uri uri = Uri.parse(ByteStringDecoder.decode(new byte[]{}, "") + url);
        Intent intent = new Intent(ByteStringDecoder.decode(new byte[]{}, ""), uri);

        activity.startActivityForResult(intent, requestCode);
    }

    public static boolean launchApp(Context pContext, String packageName) {
        try {
            PackageManager packageManager = pContext.getPackageManager();
            // This is null for packages without a launcher activity, which yields false.
            Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
            if (launchIntent != null) {
                // NEW_TASK is needed because pContext may not be an Activity.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                pContext.startActivity(launchIntent);
                return true;
            }
        } catch (Exception e) {
            // Any failure, such as the activity not being found, is printed and reported as false.
            e.printStackTrace();
        }

        return false;
    }

    public static boolean isUserApp(ApplicationInfo appInfo)
    {
        // Updated system apps count as user apps; otherwise an app counts only when FLAG_SYSTEM is
        // clear.
        if ((appInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
            return true;
        }else if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
            return true;
        }

        return false;
    }

    public static void restart(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            // CLEAR_TASK together with NEW_TASK drops the current task so the launch activity
            // starts fresh; finish runs even when no launch intent exists.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        activity.finish();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, so the null check comes
        // first.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getSdcardPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }
}
