/*
 * Adapts an OOO000 submenu to the Android SubMenu interface by extending MenuItemWrapper and
 * passing each call on to the wrapped object. Setters return this wrapper, not the wrapped menu's
 * result, so chained calls stay on the wrapper, and getItem passes the item through wrapMenuItem
 * before returning it.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

class SubMenuWrapper extends MenuItemWrapper implements SubMenu {

    SubMenuWrapper(Context context, OOO000 subMenu) {
        super(context, subMenu);
    }

    @Override
    public void clearHeader() {
        this.getWrappedMenu().clearHeader();
    }

    @Override
    public MenuItem getItem() {
        return this.wrapMenuItem(this.getWrappedMenu().getItem());
    }

    /**
     * Casts the inherited wrapped field, so the constructor must have received an OOO000.
     */
    public OOO000 getWrappedMenu() {
        return ((OOO000)this.wrapped);
    }

    @Override
    public SubMenu setHeaderIcon(int iconRes) {
        this.getWrappedMenu().setHeaderIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(Drawable icon) {
        this.getWrappedMenu().setHeaderIcon(icon);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(int titleRes) {
        this.getWrappedMenu().setHeaderTitle(titleRes);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(CharSequence title) {
        this.getWrappedMenu().setHeaderTitle(title);
        return this;
    }

    @Override
    public SubMenu setHeaderView(View view) {
        this.getWrappedMenu().setHeaderView(view);
        return this;
    }

    @Override
    public SubMenu setIcon(int iconRes) {
        this.getWrappedMenu().setIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setIcon(Drawable icon) {
        this.getWrappedMenu().setIcon(icon);
        return this;
    }
}
