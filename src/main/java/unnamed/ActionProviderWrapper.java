/*
 * Adapts a framework ActionProvider to the ActionProviderBase type by forwarding every call to the
 * stored provider. The one translation happens in onPrepareSubMenu, where the submenu is first
 * passed through the owning IconMenuItem's wrapSubMenu.
 */
package unnamed;

import android.content.Context;
import android.view.ActionProvider;
import android.view.SubMenu;
import android.view.View;

class ActionProviderWrapper extends ActionProviderBase {

    final IconMenuItem menuWrapper;

    final ActionProvider provider;

    public ActionProviderWrapper(IconMenuItem menuWrapper, Context context, ActionProvider provider) {
        super(context);
        this.menuWrapper = menuWrapper;
        this.provider = provider;
    }

    @Override
    public boolean hasSubMenu() {
        return this.provider.hasSubMenu();
    }

    @Override
    public boolean onPerformDefaultAction() {
        return this.provider.onPerformDefaultAction();
    }

    @Override
    public View onCreateActionView() {
        return this.provider.onCreateActionView();
    }

    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {
        // The provider never sees the raw SubMenu, only the wrapped form from menuWrapper, so
        // items it adds go through the same wrapping as the rest of the menu.
        this.provider.onPrepareSubMenu(this.menuWrapper.wrapSubMenu(subMenu));
    }
}
