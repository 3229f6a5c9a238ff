/*
 * Reads boolean feature switches from the module's Xposed shared preferences. Every accessor reads
 * one decoded key, defaulting to false when the key is missing, through loadPreferences. That
 * method caches the preferences object weakly and reloads it on each later read, so a reader sees
 * the file's latest contents. The cache is a plain static field without locking, so concurrent
 * first calls may each build their own object.
 */
package unnamed;

import de.robv.android.xposed.XSharedPreferences;

import java.lang.ref.WeakReference;

public class ModulePrefs {
    /**
     * A weak reference lets the preferences object be collected between reads; an empty reference
     * sends the next read back to building a new one.
     */
    private static WeakReference<XSharedPreferences> cachedPreferences = new WeakReference<>(null);

    /**
     * Reads one decoded key and returns false when it is absent; every accessor below follows this
     * same pattern.
     */
    public static boolean isFeatureEnabled01() {
        return loadPreferences().getBoolean(StringDecoder.decode(new byte[]{}, ""), false);
    }

    public static boolean isFeatureEnabled02() {
        return loadPreferences().getBoolean(StringDecoder.decode(new byte[]{}, ""), false);
    }

    public static boolean isFeatureEnabled03() {
        return loadPreferences().getBoolean(StringDecoder.decode(new byte[]{}, ""), false);
    }

    public static boolean isFeatureEnabled04() {
        return loadPreferences().getBoolean(StringDecoder.decode(new byte[]{}, ""), false);
    }

    public static boolean isFeatureEnabled05() {
        return loadPreferences().getBoolean(StringDecoder.decode(new byte[]{}, ""), false);
    }

    public static boolean isFeatureEnabled06() {
        return loadPreferences().getBoolean(StringDecoder.decode(new byte[]{}, ""), false);
    }

    public static boolean isFeatureEnabled07() {
        return loadPreferences().getBoolean(StringDecoder.decode(new byte[]{}, ""), false);
    }

    public static boolean isFeatureEnabled08() {
        return loadPreferences().getBoolean(StringDecoder.decode(new byte[]{}, ""), false);
    }

    public static boolean isFeatureEnabled09() {
        return loadPreferences().getBoolean(StringDecoder.decode(new byte[]{}, ""), false);
    }

    public static boolean isFeatureEnabled10() {
        return loadPreferences().getBoolean(StringDecoder.decode(new byte[]{}, ""), false);
    }

    public static boolean isFeatureEnabled11() {
        return loadPreferences().getBoolean(StringDecoder.decode(new byte[]{}, ""), false);
    }

    public static boolean isFeatureEnabled12() {
        return loadPreferences().getBoolean(StringDecoder.decode(new byte[]{}, ""), false);
    }

    public static boolean isFeatureEnabled13() {
        return loadPreferences().getBoolean(StringDecoder.decode(new byte[]{}, ""), false);
    }

    public static boolean isFeatureEnabled14() {
        return loadPreferences().getBoolean(StringDecoder.decode(new byte[]{}, ""), false);
    }

    public static boolean isFeatureEnabled15() {
        return loadPreferences().getBoolean(StringDecoder.decode(new byte[]{}, ""), false);
    }

    public static boolean isFeatureEnabled16() {
        return loadPreferences().getBoolean(StringDecoder.decode(new byte[]{}, ""), false);
    }

    public static boolean isFeatureEnabled17() {
        return loadPreferences().getBoolean(StringDecoder.decode(new byte[]{}, ""), false);
    }

    public static boolean isFeatureEnabled18() {
        return loadPreferences().getBoolean(StringDecoder.decode(new byte[]{}, ""), false);
    }

    public static boolean isFeatureEnabled19() {
        return loadPreferences().getBoolean(StringDecoder.decode(new byte[]{}, ""), false);
    }

    public static boolean isFeatureEnabled20() {
        return loadPreferences().getBoolean(StringDecoder.decode(new byte[]{}, ""), false);
    }

    public static boolean isFeatureEnabled21() {
        return loadPreferences().getBoolean(StringDecoder.decode(new byte[]{}, ""), false);
    }

    public static boolean isFeatureEnabled22() {
        return loadPreferences().getBoolean(StringDecoder.decode(new byte[]{}, ""), false);
    }

    public static boolean isFeatureEnabled23() {
        return loadPreferences().getBoolean(StringDecoder.decode(new byte[]{}, ""), false);
    }

    public static boolean isFeatureEnabled24() {
        return loadPreferences().getBoolean(StringDecoder.decode(new byte[]{}, ""), false);
    }

    public static boolean isFeatureEnabled25() {
        return loadPreferences().getBoolean(StringDecoder.decode(new byte[]{}, ""), false);
    }

    public static boolean isFeatureEnabled26() {
        return loadPreferences().getBoolean(StringDecoder.decode(new byte[]{}, ""), false);
    }

    public static boolean isFeatureEnabled27() {
        return loadPreferences().getBoolean(StringDecoder.decode(new byte[]{}, ""), false);
    }

    public static boolean isFeatureEnabled28() {
        return loadPreferences().getBoolean(StringDecoder.decode(new byte[]{}, ""), false);
    }

    public static boolean isFeatureEnabled29() {
        return loadPreferences().getBoolean(StringDecoder.decode(new byte[]{}, ""), false);
    }

    public static boolean isFeatureEnabled30() {
        return loadPreferences().getBoolean(StringDecoder.decode(new byte[]{}, ""), false);
    }

    public static boolean isFeatureEnabled31() {
        return loadPreferences().getBoolean(StringDecoder.decode(new byte[]{}, ""), false);
    }

    public static boolean isFeatureEnabled32() {
        return loadPreferences().getBoolean(StringDecoder.decode(new byte[]{}, ""), false);
    }

    public static boolean isFeatureEnabled33() {
        return loadPreferences().getBoolean(StringDecoder.decode(new byte[]{}, ""), false);
    }

    public static boolean isFeatureEnabled34() {
        return loadPreferences().getBoolean(StringDecoder.decode(new byte[]{}, ""), false);
    }

    // Reuses the cached preferences while they are still reachable, reloading them from disk.
    private static XSharedPreferences loadPreferences() {
        // A null result means no object was cached yet or it was collected.
        XSharedPreferences preferences = cachedPreferences.get();
        if (preferences == null) {
            // A new object loads the file itself, so this branch returns without the extra reload.
            preferences = new XSharedPreferences(StringDecoder.decode(new byte[]{}, ""));
            // Asks Xposed to make the preference file world-readable so other processes can read
            // it.
            preferences.makeWorldReadable();
            cachedPreferences = new WeakReference<>(preferences);
            return preferences;
        }
        // Cached objects are reloaded on every call, so a change to the file shows up on the next
        // read.
        preferences.reload();
        return preferences;
    }
}
