// Stand-in for the Xposed framework API (de.robv.android.xposed, not served by a registry): a module's settings file,
// read from the module's data folder by the hooks that run in other apps.
package de.robv.android.xposed;

import android.app.ActivityThread;
import android.os.Environment;

import com.android.internal.util.XmlUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

public final class XSharedPreferences {

    private final File file;
    private Map<String, ?> map = Collections.emptyMap();

    /** The package's default settings file. */
    public XSharedPreferences(String packageName) {
        this(packageName, packageName + "_preferences");
    }

    public XSharedPreferences(String packageName, String prefFileName) {
        file = new File(dataDir(packageName), "shared_prefs/" + prefFileName + ".xml");
        reload();
    }

    private static File dataDir(String packageName) {
        try {
            return new File(ActivityThread.currentApplication().getPackageManager().getApplicationInfo(packageName, 0).dataDir);
        } catch (Exception e) {
            return new File(Environment.getDataDirectory(), "data/" + packageName);
        }
    }

    public boolean makeWorldReadable() {
        return file.exists() && file.setReadable(true, false);
    }

    /** Reads the file again; a file that is missing or can't be read gives no values. */
    public synchronized void reload() {
        if (!file.canRead()) {
            map = Collections.emptyMap();
            return;
        }
        try (InputStream in = new FileInputStream(file)) {
            map = XmlUtils.readMapXml(in);
        } catch (Exception e) {
            XposedBridge.log(e);
            map = Collections.emptyMap();
        }
    }

    public synchronized String getString(String key, String defValue) {
        String value = (String) map.get(key);
        return value != null ? value : defValue;
    }

    public synchronized boolean getBoolean(String key, boolean defValue) {
        Boolean value = (Boolean) map.get(key);
        return value != null ? value : defValue;
    }
}
