/*
 * Plain data holder for one installed application: its ApplicationInfo, names, package, install
 * and data sizes, icon, version details and last update time, all public fields.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

public class AppInfoItem {

    public ApplicationInfo appInfo;

    public String appName;

    public String label;

    public String packageName;

    public long installSize;

    public long dataSize;

    public Drawable icon = null;

    public String versionName;

    public int versionCode;

    public long lastUpdated;

    @Override
    public String toString() {
        return null;
    }
}
