/*
 * Each get reads the saved index again from SettingsStore, with 0 as the default, so nothing is
 * cached between calls. applyTheme maps an index to a style and has to run before the activity's
 * views are inflated. With one style listed, only index 0 is valid; any other index throws
 * ArrayIndexOutOfBoundsException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import nico.styTool.R;

/**
 * The theme the user selected, by its index in the app's themes.
 */
public class SelectionState {

    private static final int[] THEMES = {R.style.AppTheme};

    private final int selected;

    private SelectionState(Context context) {
        selected = SettingsStore.get(context).getInt(StringDecoder.decode(new byte[]{}, ""), 0);
    }

    public static SelectionState get(Context context) {
        return new SelectionState(context);
    }

    public int getSelected() {
        return selected;
    }

    public static int currentTheme(Activity activity) {
        return get(activity).getSelected();
    }

    public static void applyTheme(Activity activity, int index) {
        activity.setTheme(THEMES[index]);
    }
}
