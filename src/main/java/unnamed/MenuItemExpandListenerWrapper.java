/*
 * Wraps a framework expand/collapse listener so that each MenuItem it receives is first passed
 * through the owning IconMenuItem's wrapItem.
 */
package unnamed;

import android.view.MenuItem;

class MenuItemExpandListenerWrapper extends Wrapper<MenuItem.OnActionExpandListener> implements MenuItem.OnActionExpandListener {

    final IconMenuItem menuWrapper;

    MenuItemExpandListenerWrapper(IconMenuItem menuWrapper, MenuItem.OnActionExpandListener listener) {
        super(listener);
        this.menuWrapper = menuWrapper;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        // The listener's boolean return is passed back unchanged, so it still decides whether the
        // collapse goes ahead.
        return this.wrapped.onMenuItemActionCollapse(this.menuWrapper.wrapItem(item));
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return this.wrapped.onMenuItemActionExpand(this.menuWrapper.wrapItem(item));
    }
}
