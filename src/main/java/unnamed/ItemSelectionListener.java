/*
 * Opens the next submenu level after a hover delay. Hover enter clears every pending callback and
 * posts a HoverRunnable 200 ms later, using the hovered menu as the token. Hover exit removes only
 * that menu's callbacks, so leaving an item within 200 ms cancels its runnable.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.view.MenuItem;

class ItemSelectionListener implements MenuItemHoverListener {
    final CascadingMenuPopup owner;

    ItemSelectionListener(CascadingMenuPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onItemHoverEnter(MenuBuilder menu, final MenuItem item) {
        // Posts a Runnable with a delay to show the next level submenu.
        owner.handler.removeCallbacksAndMessages(null);
        // Find the CascadingMenuInfo that corresponds to the represented menu
        int menuIndex = -1;
        for (int i = 0, count = owner.menuInfos.size(); i < count; i++) {
            if (menu == owner.menuInfos.get(i).menu) {
                menuIndex = i;
                break;
            }
        }
        // A menu that is not part of the cascade is ignored.
        if (menuIndex == -1) {
            return;
        }
        CascadingMenuInfo nextInfo = null;
        // nextInfo is the level just after the hovered one, or null when the hovered menu is the
        // deepest open level.
        final int nextIndex = menuIndex + 1;
        if (nextIndex < owner.menuInfos.size()) nextInfo = owner.menuInfos.get(nextIndex);
        final CascadingMenuInfo info = nextInfo;
        HoverRunnable runnable = new HoverRunnable(this, info, item, menu);
        long uptimeMillis = SystemClock.uptimeMillis() + 200L;
        owner.handler.postAtTime(runnable, menu, uptimeMillis);
    }

    @Override
    public void onItemHoverExit(MenuBuilder menu, MenuItem item) {
        owner.handler.removeCallbacksAndMessages(menu);
    }

}
