/*
 * Adapts a framework click listener: the clicked item passes through the host's wrapItem before
 * reaching the listener given to the constructor.
 */
package unnamed;

import android.view.MenuItem;

class MenuItemClickWrapper extends Wrapper<android.view.MenuItem.OnMenuItemClickListener> implements android.view.MenuItem.OnMenuItemClickListener {
    final IconMenuItem wrapperHost;

    MenuItemClickWrapper(IconMenuItem iconMenuItem, android.view.MenuItem.OnMenuItemClickListener onMenuItemClickListener) {
        super(onMenuItemClickListener);
        this.wrapperHost = iconMenuItem;
    }

    public boolean onMenuItemClick(MenuItem menuItem) {
        // The listener's result is returned unchanged, so it alone decides whether the click
        // counts as consumed.
        return this.wrapped.onMenuItemClick(this.wrapperHost.wrapItem(menuItem));
    }
}
