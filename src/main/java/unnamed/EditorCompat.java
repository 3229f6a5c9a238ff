/*
 * Saves a SharedPreferences editor through a no-argument method looked up by a decoded name once
 * at class load, and calls commit() when that method is missing or fails.
 */
package unnamed;

import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class EditorCompat {

    /**
     * Stays null when Editor has no public no-argument method of that name.
     */
    private static final Method saveMethod = lookupSaveMethod();
    private static Method lookupSaveMethod() {
        try {
            return SharedPreferences.Editor.class.getMethod(StringDecoder.decode(new byte[]{}, ""));
        } catch (NoSuchMethodException unused) {
        }
        return null;
    }
    // Falls back to commit() when the looked-up method is missing or fails
    static void applyEditor(SharedPreferences.Editor editor) {
        try {
            if (saveMethod != null) {
                saveMethod.invoke(editor);
                return;
            }
        } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException unused) {
        }
        // Reached when the method is missing or its invoke throws, so the edits still get written.
        editor.commit();
    }
}
