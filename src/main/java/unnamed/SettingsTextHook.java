package unnamed;

import de.robv.android.xposed.XC_MethodHook;
import de.robv.android.xposed.XposedBridge;
import de.robv.android.xposed.XposedHelpers;

/**
 * Hooks the call that sets the text of the target app's text view: while the module is on, the view gets the text
 * set in the module's settings screen instead of its own.
 */
public class SettingsTextHook extends XC_MethodHook {

    private final ModuleHookInstaller settings;

    public SettingsTextHook(String version) {
        settings = new ModuleHookInstaller(version);
    }

    public void hook(ClassLoader classLoader) {
        try {
            XposedHelpers.findAndHookMethod(XposedHelpers.findClass(StringDecoder.decode(new byte[]{}, ""), classLoader),
                    StringDecoder.decode(new byte[]{}, ""), CharSequence.class, this);
        } catch (Throwable t) {
            XposedBridge.log(t);
        }
    }

    @Override
    protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
        settings.reloadPrefs();
        if (ModuleHookInstaller.enabled) {
            param.args[0] = ModuleHookInstaller.text;
        }
    }
}
