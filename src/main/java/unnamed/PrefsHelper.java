/*
 * Static wrapper over one SharedPreferences file. init must run before get or put, since both use
 * the static field. Both methods choose the typed getter or setter from the runtime class of the
 * value given, and fall back to strings for other types.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings file, opened once by the Application; each value is read and written by the type of its default.
 */
public class PrefsHelper {

    static SharedPreferences preferences;

    public static void init(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The default's type picks the getter. SharedPreferences throws ClassCastException when the
     * stored value has another type, e.g. get("n", 0) on a key holding a string.
     */
    public static Object get(String key, Object def) {
        if (def instanceof String) {
            return preferences.getString(key, (String) def);
        } else if (def instanceof Integer) {
            return preferences.getInt(key, (Integer) def);
        } else if (def instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) def);
        } else if (def instanceof Float) {
            return preferences.getFloat(key, (Float) def);
        } else if (def instanceof Long) {
            return preferences.getLong(key, (Long) def);
        }
        // Any other default, such as a Double or null, is read as a string, which matches how put
        // stores types it doesn't know.
        return preferences.getString(key, def == null ? null : def.toString());
    }

    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = preferences.edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type is stored by its toString, so a Double 1.5 becomes the string "1.5".
            // A null object throws NullPointerException here.
            editor.putString(key, object.toString());
        }
        EditorCompat.applyEditor(editor);
    }

    public static void putBoolean(String key, boolean value) {
        // The boolean is boxed to Boolean and so takes the Boolean branch of put.
        put(key, value);
    }
}
