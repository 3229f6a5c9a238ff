package unnamed;

import com.wuxiaosu.fakebalance.MainActivity;

import de.robv.android.xposed.XSharedPreferences;
import de.robv.android.xposed.XposedBridge;
import de.robv.android.xposed.XposedHelpers;

/**
 * HookInstaller's twin for the module's own settings: hooks a target app's screen so that its text view shows the
 * text set in the module's settings screen (MainActivity) while the module is on.
 */
public class ModuleHookInstaller {

    private static XSharedPreferences prefs;

    static boolean enabled;

    static String text;

    // The version would pick the target's class, as in HookInstaller; no version's class name is known here.
    public ModuleHookInstaller(String version) {
        prefs = new XSharedPreferences(MainActivity.MODULE_PACKAGE, MainActivity.PREFS_NAME);
        prefs.makeWorldReadable();
    }

    void reloadPrefs() {
        prefs.reload();
        enabled = prefs.getBoolean(MainActivity.KEY_ENABLED, false);
        text = prefs.getString(MainActivity.KEY_TEXT, "");
    }

    // Runs for every class loader the app makes, so a target that isn't there is only logged.
    public void installHook(ClassLoader classLoader) {
        try {
            XposedHelpers.findAndHookMethod(XposedHelpers.findClass(StringDecoder.decode(new byte[]{}, ""), classLoader),
                    StringDecoder.decode(new byte[]{}, ""), new AltTextUpdateHook(this));
        } catch (Throwable t) {
            XposedBridge.log(t);
        }
    }
}
