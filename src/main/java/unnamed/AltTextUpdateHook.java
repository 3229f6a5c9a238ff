package unnamed;

import android.widget.TextView;

import de.robv.android.xposed.XC_MethodHook;
import de.robv.android.xposed.XposedHelpers;

class AltTextUpdateHook extends XC_MethodHook {

    final ModuleHookInstaller owner;

    AltTextUpdateHook(ModuleHookInstaller moduleHookInstaller) {
        owner = moduleHookInstaller;
    }

    @Override
    protected void afterHookedMethod(MethodHookParam param) throws Throwable {
        owner.reloadPrefs();
        if (ModuleHookInstaller.enabled) {
            Object object = XposedHelpers.getObjectField(param.thisObject, StringDecoder.decode(new byte[]{}, ""));
            TextView textView = (TextView) XposedHelpers.getObjectField(object, StringDecoder.decode(new byte[]{}, ""));
            textView.setText(ModuleHookInstaller.text);
        }
        super.afterHookedMethod(param);
    }

}
