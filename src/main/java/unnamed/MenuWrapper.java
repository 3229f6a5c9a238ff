/*
 * Base for adapters that show SupportMenuItem and SupportSubMenu objects as framework MenuItem and
 * SubMenu. Each wrap call caches its wrapper in a lazily created ArrayMap keyed by the original,
 * so the same item always gets the same wrapper; other types pass through unchanged. The remove
 * and clear methods drop cache entries so the cache stays in step with the wrapped menu.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import java.util.Iterator;
import java.util.Map;

abstract class MenuWrapper<T> extends Wrapper<T> {

    final Context context;
    private Map<SupportMenuItem, MenuItem> menuItemWrappers;
    private Map<SupportSubMenu, SubMenu> subMenuWrappers;

    MenuWrapper(Context context, T object) {
        super(object);
        this.context = context;
    }

    /**
     * Stops after the first match, so if two cached items share an id only one is dropped. It
     * returns at once if no item has been wrapped yet.
     */
    final void removeItemById(int id) {
        if (menuItemWrappers == null) return;
        Iterator<SupportMenuItem> iterator = menuItemWrappers.keySet().iterator();
        while (iterator.hasNext()) {
            if (id == iterator.next().getItemId()) {
                iterator.remove();
                break;
            }
        }
    }

    /**
     * Unlike removeItemById, this keeps iterating so every cached item in the group is dropped.
     * Removal goes through the iterator, which avoids ConcurrentModificationException.
     */
    final void removeItemsByGroup(int groupId) {
        if (menuItemWrappers == null) return;
        Iterator<SupportMenuItem> iterator = menuItemWrappers.keySet().iterator();
        while (iterator.hasNext()) {
            if (groupId == iterator.next().getGroupId()) iterator.remove();
        }
    }

    final void clearWrappers() {
        if (menuItemWrappers != null) menuItemWrappers.clear();
        if (subMenuWrappers != null) subMenuWrappers.clear();
    }

    final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof SupportMenuItem) {
            SupportMenuItem item = (SupportMenuItem) menuItem;
            if (menuItemWrappers == null) {
                menuItemWrappers = new ArrayMap<>();
            }
            // A cache miss creates the wrapper through MenuFactory and stores it, so later calls
            // return the same instance.
            MenuItem wrappedItem = menuItemWrappers.get(menuItem);
            if (wrappedItem == null) {
                wrappedItem = MenuFactory.createMenuItem(context, item);
                menuItemWrappers.put(item, wrappedItem);
            }
            return wrappedItem;
        }
        return menuItem;
    }

    final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (subMenu instanceof SupportSubMenu) {
            SupportSubMenu item = (SupportSubMenu) subMenu;
            if (subMenuWrappers == null) subMenuWrappers = new ArrayMap<>();
            SubMenu sm = subMenuWrappers.get(subMenu);
            if (sm == null) {
                sm = MenuFactory.createSubMenu(context, item);
                subMenuWrappers.put(item, sm);
            }
            return sm;
        }
        return subMenu;
    }

}
