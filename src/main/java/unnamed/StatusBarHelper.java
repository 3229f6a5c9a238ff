/*
 * Sets up the status bar in three ways. Each first clears the translucent flag and has the window
 * draw the bar background, which setStatusBarColor needs to take effect. One paints a solid colour
 * and pads the content below the bar. The other two make the bar transparent and lay content under
 * it, either leaving the colour to a collapsing toolbar's scrim or keeping it clear. Callers have
 * to check the SDK version, since these window calls don't exist before API 21.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colouring from Lollipop on, where the window draws the status bar itself.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class StatusBarHelper {

    static void applyStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        // The first child of the content frame is the activity's own layout, and fitsSystemWindows
        // makes it pad itself below the now opaque bar. The child is null when no content view has
        // been set yet.
        View contentChild = ((ViewGroup) window.findViewById(android.R.id.content)).getChildAt(0);
        if (contentChild != null) {
            contentChild.setFitsSystemWindows(true);
        }
    }

    /** The status bar turns transparent over the collapsing toolbar, whose scrim takes the colour once it collapses. */
    static void applyCollapsingStatusBar(Activity activity, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout,
                                         Toolbar toolbar, int statusBarColor) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN draws content under the status bar, and LAYOUT_STABLE keeps insets
        // steady when system bars show and hide.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        ((View) appBarLayout.getParent()).setFitsSystemWindows(true);
        // The app bar and its parent take the status bar inset, so the header extends under the
        // bar while its layout still accounts for it.
        appBarLayout.setFitsSystemWindows(true);
        collapsingToolbarLayout.setFitsSystemWindows(true);
        // The scrim colour fills the bar area once the toolbar has collapsed.
        collapsingToolbarLayout.setStatusBarScrimColor(statusBarColor);
        // The toolbar itself doesn't take the inset, so it isn't padded down a second time.
        toolbar.setFitsSystemWindows(false);
    }

    /** A transparent status bar over the content, with dark icons where it is light. */
    static void applyTranslucentStatus(Activity activity, boolean lightStatusBar) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // LIGHT_STATUS_BAR (dark icons) exists only from Marshmallow on. On Lollipop a light bar
        // keeps light icons.
        if (lightStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // Setting these flags replaces any earlier system UI visibility flags on the decor view.
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
