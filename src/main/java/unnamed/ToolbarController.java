/*
 * Declares what a toolbar-like bar offers its host: icon, logo, title and subtitle; display
 * options and navigation mode; the menu with its overflow popup and callbacks; collapsing an
 * expanded action view; the window callback; saving and restoring state; and an animator for
 * visibility changes. It holds no state or behaviour of its own, so implementing classes decide
 * how each call acts.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.Window;

public interface ToolbarController {
    boolean hasIcon();

    boolean hasLogo();

    void setIconDrawable(Drawable icon);

    void setLogo(Drawable drawable);

    Context getContext();

    void saveState();

    void setHomeButtonEnabled(boolean enable);

    void setWindowCallback(Window.Callback callback);

    void setVisibilityListener(VisibilityListener visibilityListener);

    ViewGroup getViewGroup();

    int getDisplayOptions();

    void setDisplayOptions(int i);

    void setCollapsible(boolean collapsible);

    boolean hasExpandedActionView();

    void collapseActionView();

    void setSubtitle(CharSequence subtitle);

    void dismissPopupMenus();

    void setIconResource(int res);

    void restoreState();

    boolean showOverflowMenu();

    boolean hideOverflowMenu();

    void prepareMenu();

    void setNavigationIcon(int icon);

    /**
     * Returns an AnimatorItem that changes the bar to the given visibility over the given
     * duration.
     */
    AnimatorItem createVisibilityAnimator(int visibility, long duration);

    void setMenuCallbacks(SelectionListener2 presenterCallback, MenuCallback menuCallback);

    void setTitle(CharSequence title);

    void setMenu(Menu menuCallback, SelectionListener2 presenterCallback);

    int getNavigationMode();

    void setNavigationMode(int i);

    Menu getMenu();

    CharSequence getTitle();

    boolean canShowOverflowMenu();
}
