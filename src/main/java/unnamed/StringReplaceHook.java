/*
 * Before the hooked constructor runs, takes its third argument and, while HookInstaller2.active is
 * set, replaces every occurrence of one decoded substring with another. The value is written back
 * either way.
 */
package unnamed;

import de.robv.android.xposed.XC_MethodHook;

final class StringReplaceHook extends XC_MethodHook {
    StringReplaceHook() {
    }

    @Override
    protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
        super.beforeHookedMethod(param);
        String seq = (String) param.args[2];
        // Short-circuit order matters: a null third argument passes through when active is false
        // but throws when it is set.
        if (HookInstaller2.active && seq.contains(StringDecoder.decode(new byte[]{}, ""))) {
            seq = seq.replace(StringDecoder.decode(new byte[]{}, ""),
                    StringDecoder.decode(new byte[]{}, ""));
        }
        param.args[2] = seq;
    }
}
