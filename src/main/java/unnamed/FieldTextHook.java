package unnamed;

import android.widget.TextView;

import de.robv.android.xposed.XC_MethodHook;
import de.robv.android.xposed.XposedHelpers;

/** Sets the text view held in a field of the hooked object to the balance while the balance is shown. */
class FieldTextHook extends XC_MethodHook {

    final HookInstaller owner;

    FieldTextHook(HookInstaller hookInstaller) {
        owner = hookInstaller;
    }

    @Override
    protected void afterHookedMethod(MethodHookParam param) throws Throwable {
        owner.reloadPrefs();
        if (HookInstaller.showBalance) {
            ((TextView) XposedHelpers.getObjectField(param.thisObject, StringDecoder.decode(new byte[]{}, ""))).setText(HookInstaller.balanceText);
        }
    }
}
