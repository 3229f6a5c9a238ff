/*
 * Before the hooked method runs, sets its third argument to zero, but only while
 * HookInstaller2.active is set.
 */
package unnamed;

import de.robv.android.xposed.XC_MethodHook;

final class ClearTimestampHook extends XC_MethodHook {
    ClearTimestampHook() {
    }

    @Override
    protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
        super.beforeHookedMethod(param);
        if (HookInstaller2.active) {
            param.args[2] = Integer.valueOf(0);
        }
    }
}
