package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Opens a tool's screen by the title that the lists show. The titles are hidden strings, so no title is known here
 * and a title opens nothing.
 */
public class ActivityNavigator {

    private static final Map<String, Class<? extends Activity>> SCREENS = new HashMap<>();

    public static List<String> titles() {
        return new ArrayList<>(SCREENS.keySet());
    }

    public static void openActivity(String title, Context context) {
        Class<? extends Activity> screen = SCREENS.get(title);
        if (screen != null) {
            context.startActivity(new Intent(context, screen));
        }
    }

    public static void open(String title, Context context) {
        openActivity(title, context);
    }
}
