/*
 * Installs four Xposed hooks into classes from the given loader and holds the state they share.
 * ResetFlagHook clears active. DuplicateBlockHook sets it and records keys in seenItems.
 * ClearTimestampHook and StringReplaceHook change arguments only while it is set. The first
 * exception is logged and skips every hook after it.
 */
package unnamed;

import de.robv.android.xposed.XposedBridge;
import de.robv.android.xposed.XposedHelpers;

import java.util.ArrayList;

public class HookInstaller2 {
    /**
     * Shared across all hook callbacks with no locking.
     */
    public static boolean active = false;
    public static ArrayList seenItems = new ArrayList();

    public static void installHooks(ClassLoader loader) {
        try {
            Class targetClass = loader.loadClass(StringDecoder.decode(new byte[]{}, ""));
            // Both ArrayList hooks go on the same loaded class. Parameter types come first in the
            // array and the callback last, as findAndHookMethod expects.
            XposedHelpers.findAndHookMethod(targetClass, StringDecoder.decode(new byte[]{}, ""),
                    new Object[]{ArrayList.class, new ResetFlagHook()});
            XposedHelpers.findAndHookMethod(targetClass, StringDecoder.decode(new byte[]{}, ""),
                    new Object[]{ArrayList.class, new DuplicateBlockHook()});
            XposedHelpers.findAndHookMethod(loader.loadClass(StringDecoder.decode(new byte[]{}, "")),
                    StringDecoder.decode(new byte[]{}, ""),
                    new Object[]{String.class, Integer.TYPE, Long.TYPE, Boolean.TYPE, new ClearTimestampHook()});
            // The constructor hook matches seven parameters. StringReplaceHook edits the third, a
            // String.
            XposedHelpers.findAndHookConstructor(loader.loadClass(StringDecoder.decode(new byte[]{}, "")),
                    new Object[]{String.class, String.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Long.TYPE,
                    new StringReplaceHook()});
        } catch (Exception e) {
            XposedBridge.log(e);
        }
    }
}
