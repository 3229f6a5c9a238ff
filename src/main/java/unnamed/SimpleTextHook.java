package unnamed;

import android.widget.TextView;

import de.robv.android.xposed.XC_MethodHook;

/** Sets the hooked text view's own text to the balance while the balance is shown. */
class SimpleTextHook extends XC_MethodHook {

    final HookInstaller owner;

    SimpleTextHook(HookInstaller hookInstaller) {
        owner = hookInstaller;
    }

    @Override
    protected void afterHookedMethod(MethodHookParam param) throws Throwable {
        owner.reloadPrefs();
        if (HookInstaller.showBalance) {
            ((TextView) param.thisObject).setText(HookInstaller.balanceText);
        }
    }
}
