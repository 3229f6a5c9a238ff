/*
 * Before the hooked method runs, uses the first element of its ArrayList argument, as a string, as
 * a key. A key already in HookInstaller2.seenItems makes the argument null. A new key is recorded
 * and raises the shared active flag.
 */
package unnamed;

import de.robv.android.xposed.XC_MethodHook;

import java.util.ArrayList;

final class DuplicateBlockHook extends XC_MethodHook {
    DuplicateBlockHook() {
    }

    @Override
    protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
        super.beforeHookedMethod(param);
        // An empty list makes get(0) throw here.
        String blockId = ((ArrayList) param.args[0]).get(0).toString();
        if (HookInstaller2.seenItems.contains(blockId)) {
            param.args[0] = null;
            return;
        }
        HookInstaller2.active = true;
        HookInstaller2.seenItems.add(blockId);
    }
}
