package unnamed;

import android.widget.TextView;

import de.robv.android.xposed.XC_MethodHook;
import de.robv.android.xposed.XposedHelpers;

/** Sets the text view held in a static field of another class of the app to the balance while the balance is shown. */
class StaticTextHook extends XC_MethodHook {

    final HookInstaller owner;

    final Class<?> holderClass;

    StaticTextHook(HookInstaller hookInstaller, Class<?> extraClass) {
        owner = hookInstaller;
        holderClass = extraClass;
    }

    @Override
    protected void afterHookedMethod(MethodHookParam param) throws Throwable {
        owner.reloadPrefs();
        if (HookInstaller.showBalance) {
            ((TextView) XposedHelpers.getStaticObjectField(holderClass, StringDecoder.decode(new byte[]{}, ""))).setText(HookInstaller.balanceText);
        }
    }
}
