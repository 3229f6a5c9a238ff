/*
 * Picks a status bar strategy by SDK level. On Lollipop and later it calls StatusBarHelper, on
 * KitKat it calls KitkatTranslucentHelper, and below KitKat every public method does nothing.
 * setStatusBarAlpha darkens the color with scaleColor before applying it.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;

/**
 * Status bar coloring and translucency on different SDK levels.
 */
public class StatusBarUtils {

    /**
     * Darkens the color by alphaA / 255 and returns it fully opaque.
     */
    static int scaleColor(int color, int alphaA) {
        // rate is the fraction of each channel kept: alphaA 0 keeps the color and 255 gives black.
        // For example, 0xFF8040 with alphaA 64 gives rate ≈ 0.749, so red 255→191, green 128→96,
        // blue 64→48, and the result is 0xFFBF6030.
        float rate = 1 - alphaA / 255.0f;
        int alpha = 0xff;//255 solid color
        // Adding 0.5 before the int cast rounds to the nearest value instead of truncating; the
        // input color's own alpha byte is dropped.
        int red = (int) (((color >> 16) & 0xff) * rate + 0.5);
        int green = (int) (((color >> 8) & 0xff) * rate + 0.5);
        int blue = (int) ((color & 0xff) * rate + 0.5);
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }

    /**
     * Passes false as the light flag, so on KitKat this is the same call as setLightStatusBar.
     */
    public static void setTranslucent(Activity activity) {
        setLightStatusBar(activity, false);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarHelper.applyStatusBarColor(activity, color);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            KitkatTranslucentHelper.setStatusBarColor(activity, color);
        }
    }

    public static void setStatusBarAlpha(Activity activity, int color, int alpha) {
        color = scaleColor(color, alpha);
        setStatusBarColor(activity, color);
    }

    public static void setupCollapsingToolbar(Activity activity, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout,
                                              Toolbar toolbar, int statusBarColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarHelper.applyCollapsingStatusBar(activity, appBarLayout,
                    collapsingToolbarLayout, toolbar, statusBarColor);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            KitkatTranslucentHelper.setupCollapsingToolbar(activity, appBarLayout,
                    collapsingToolbarLayout, toolbar, statusBarColor);
        }
    }

    /**
     * On v21 and up the flag is passed on; on v19 the status bar is made translucent.
     */
    public static void setLightStatusBar(Activity activity, boolean lightStatusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarHelper.applyTranslucentStatus(activity, lightStatusBar);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            KitkatTranslucentHelper.setTranslucent(activity);
        }
    }

}
