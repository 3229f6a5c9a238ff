package unnamed;

import android.widget.TextView;

/**
 * The app's hidden strings: a pass-through that hands its input back as it is and decodes nothing.
 */
public class AppStrings {

    public static String decode(String string) {
        return string;
    }

    public static void bindInfo(TextView view) {
        view.setText(decode(""));
    }
}
