package unnamed;

import android.content.Context;

public class ViewUtils {

    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    // Lower of the two values raised to at least 0, but never above the higher one
    public static float clamp(float a, float b) {
        float lower = Math.min(a, b);
        float upper = Math.max(a, b);
        float result = 0.0f;
        if (!(0.0f > lower)) {
            result = lower;
        }
        return result < upper ? result : upper;
    }
}
