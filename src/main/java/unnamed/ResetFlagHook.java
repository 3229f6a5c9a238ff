/*
 * Before the hooked method runs, clears HookInstaller2.active, so the argument-changing hooks stop
 * until DuplicateBlockHook sets it again.
 */
package unnamed;

import de.robv.android.xposed.XC_MethodHook;

final class ResetFlagHook extends XC_MethodHook {
    ResetFlagHook() {
    }

    @Override
    protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
        super.beforeHookedMethod(param);
        HookInstaller2.active = false;
    }
}
