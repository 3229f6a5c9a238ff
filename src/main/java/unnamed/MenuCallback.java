/*
 * Callback that is told when a menu changes and asked to handle a selected item, returning whether
 * it did.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuCallback {
    void onMenuChanged(MenuBuilder menu);

    boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem);
}
