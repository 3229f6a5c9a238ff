/*
 * Passes menu events to objects held by the given ActionMenuView. A menu change goes to
 * menuView.o_6 and a selection goes to menuView.o_7, each only when that field is set. With no o_7
 * set, a selection returns false.
 */
package unnamed;

import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

public class ActionMenuCallbacks implements MenuCallback {
    final ActionMenuView menuView;

    public ActionMenuCallbacks(ActionMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void onMenuChanged(MenuBuilder menu) {
        if(menuView.o_6 != null){
            menuView.o_6.o(menu);
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return menuView.o_7 != null && menuView.o_7.o(item);
    }
}
