/*
 * Declares the window-facing part of a toolbar: title, icon, window callback, menu with its
 * overflow popup, and collapsing an expanded action view. Implementing classes supply the
 * behaviour.
 */
package unnamed;

import android.view.Menu;
import android.view.Window;

public interface WindowToolbar {

    void collapseActionView();

    void dismissPopupMenus();

    boolean hasExpandedActionView();

    boolean hideOverflowMenu();

    boolean isOverflowMenuShowing();

    void setIcon(int icon);

    void setMenu(Menu menuCallback, SelectionListener2 presenterCallback);

    void setWindowCallback(Window.Callback callback);

    void setWindowTitle(CharSequence title);

    boolean showOverflowMenu();

    boolean canShowOverflowMenu();

}
