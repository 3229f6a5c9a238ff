/*
 * Static factories that wrap internal menu, item and submenu objects in platform Menu, MenuItem
 * and SubMenu adapters bound to a context.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

public final class MenuFactory {
    public static Menu createMenu(Context sContext, InternalMenu menu) {
        return new MenuWrapper(sContext, menu);
    }

    public static MenuItem createMenuItem(Context sContext, SupportMenuItem item) {
        // Callers get a different MenuItem class on API 16 and above than on older devices.
        if (Build.VERSION.SDK_INT >= 16) {
            return new SupportActionProviderWrapper(sContext, item);
        }
        return new IconMenuItem(sContext, item);
    }

    public static SubMenu createSubMenu(Context sContext, InternalSubMenu subMenu) {
        return new SubMenuWrapper(sContext, subMenu);
    }
}
