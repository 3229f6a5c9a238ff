/*
 * Reads and writes single values in one private SharedPreferences file whose name is decoded once
 * at class load. The runtime type of the default for reads, or of the value for writes, picks the
 * typed getter or putter, and writes are saved through EditorCompat.applyEditor.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {

    private static final String PREFS_NAME = StringDecoder.decode(new byte[]{}, "");

    /**
     * Any other default type, null included, returns null without reading the file.
     */
    public static Object getPreference(Context context, String key, Object def) {

        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (def instanceof String) {
            return sp.getString(key, (String) def);
        } else if (def instanceof Integer) {
            return sp.getInt(key, (Integer) def);
        } else if (def instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) def);
        } else if (def instanceof Float) {
            return sp.getFloat(key, (Float) def);
        } else if (def instanceof Long) {
            return sp.getLong(key, (Long) def);
        } else {
            return null;
        }
    }


    public static void putPreference(Context context, String key, Object object) {

        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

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
            // Other types are stored as their toString text, so reading them back needs a String
            // default; a null value throws NullPointerException here.
            editor.putString(key, object.toString());
        }

        EditorCompat.applyEditor(editor);
    }
}
