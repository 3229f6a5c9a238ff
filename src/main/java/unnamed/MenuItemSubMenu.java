/*
 * Submenu built on ooO00O0 that belongs to one CheckableMenuItem and a parent menu, wrappedMenu.
 * Header setters call the superclass and cast its result to SubMenu, icon setters change the item,
 * and the other overridden methods forward to wrappedMenu, so the submenu answers as its parent
 * does. Its o_6 key extends the superclass key with the item id.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public class MenuItemSubMenu extends ooO00O0 implements SubMenu {
    /**
     * The item this submenu belongs to; its id feeds o_6 and the icon setters change it.
     */
    private CheckableMenuItem item;
    /**
     * Parent menu that receives forwarded calls; getParentMenu returns it.
     */
    private ooO00O0 wrappedMenu;

    public MenuItemSubMenu(Context context, ooO00O0 wrappedMenu, CheckableMenuItem item) {
        super(context);
        this.wrappedMenu = wrappedMenu;
        this.item = item;
    }

    @Override
    public boolean _0_10() {
        return this.wrappedMenu._0_10();
    }

    @Override
    public boolean _0_11(CheckableMenuItem checkableMenuItem) {
        return this.wrappedMenu._0_11(checkableMenuItem);
    }

    @Override
    public MenuItem getItem() {
        return this.item;
    }

    public Menu getParentMenu() {
        return this.wrappedMenu;
    }

    @Override
    public String o_6() {
        int id = 0;
        if (this.item != null) {
            id = this.item.getItemId();
        }
        // A missing item and an item with id 0 both give null; otherwise a superclass key K and
        // item id 7 give K + ":7".
        if (id == 0) {
            return null;
        }
        return super.o_6() + ":" + id;
    }

    @Override
    public ooO00O0 o_9() {
        return this.wrappedMenu.o_9();
    }

    @Override
    public void o(MenuCallback callback) {
        this.wrappedMenu.o(callback);
    }

    @Override
    public boolean o_12() {
        return this.wrappedMenu.o_12();
    }

    @Override
    public boolean o_13(CheckableMenuItem checkableMenuItem) {
        return this.wrappedMenu.o_13(checkableMenuItem);
    }

    @Override
    public void setQwertyMode(boolean z) {
        this.wrappedMenu.setQwertyMode(z);
    }

    @Override
    boolean o(ooO00O0 menu, MenuItem menuItem) {
        // Tries this menu through the superclass first and only falls back to wrappedMenu when
        // that returns false.
        return super.o(menu, menuItem) || this.wrappedMenu.o(menu, menuItem);
    }

    @Override
    public SubMenu setHeaderIcon(int i) {
        // The cast succeeds only if the superclass hands back a SubMenu, such as this instance.
        return (SubMenu) super.oO_2(i);
    }

    @Override
    public SubMenu setHeaderIcon(Drawable drawable) {
        return (SubMenu) super.o(drawable);
    }

    @Override
    public SubMenu setHeaderTitle(int i) {
        return (SubMenu) super._0_4(i);
    }

    @Override
    public SubMenu setHeaderTitle(CharSequence charSequence) {
        return (SubMenu) super.o(charSequence);
    }

    @Override
    public SubMenu setHeaderView(View view) {
        return (SubMenu) super.o(view);
    }

    @Override
    public SubMenu setIcon(int i) {
        // Icons go to the item, not the header; unlike o_6, this needs a non-null item.
        this.item.setIcon(i);
        return this;
    }

    @Override
    public SubMenu setIcon(Drawable drawable) {
        this.item.setIcon(drawable);
        return this;
    }
}
