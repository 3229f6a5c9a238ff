package unnamed;

import de.robv.android.xposed.XposedBridge;
import de.robv.android.xposed.XposedHelpers;

/**
 * Hooks the target app's settings screen so that its text view shows the module's text while the module is on.
 */
public class SettingsHook {

    private final ModuleHookInstaller settings;

    public SettingsHook(String version) {
        settings = new ModuleHookInstaller(version);
    }

    public void hook(ClassLoader classLoader) {
        try {
            XposedHelpers.findAndHookMethod(XposedHelpers.findClass(StringDecoder.decode(new byte[]{}, ""), classLoader),
                    StringDecoder.decode(new byte[]{}, ""), new AltTextUpdateHook(settings));
        } catch (Throwable t) {
            XposedBridge.log(t);
        }
    }
}
