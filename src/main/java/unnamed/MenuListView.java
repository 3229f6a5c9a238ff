/*
 * List view for popup menus that reports hover changes to a listener and maps the arrow keys to
 * opening a submenu or closing the menu. onHoverEvent finds the menu item under the pointer,
 * skipping any header rows, and fires exit and enter callbacks only when that item changes.
 * onKeyDown uses the two key codes the constructor picks from the layout direction.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.support.v7.view.menu.ListMenuItemView;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

public class MenuListView extends PopupListView {
    private MenuHoverListener hoverListener;
    private MenuItem hoveredItem;
    /**
     * Key that opens the selected item's submenu: DPAD_RIGHT (22) in left-to-right layouts and
     * DPAD_LEFT (21) in right-to-left ones.
     */
    final int upKeyCode;
    /**
     * The opposite arrow key, which clears the selection and closes the menu.
     */
    final int downKeyCode;

    public MenuListView(Context context, boolean flag) {
        super(context, flag);
        Configuration config = context.getResources().getConfiguration();
        // The keys that open and close a submenu swap in right-to-left layouts.
        if(Build.VERSION.SDK_INT < 17 || 1 != config.getLayoutDirection()) {
            // Configuration.getLayoutDirection does not exist below API 17, so left-to-right is
            // assumed there.
            this.upKeyCode = 22;
            this.downKeyCode = 21;
        } else {
            this.upKeyCode = 21;
            this.downKeyCode = 22;
        }

    }

    @Override
    public boolean onHoverEvent(MotionEvent event) {
        if(this.hoverListener != null) {
            ListAdapter adapter = this.getAdapter();
            // A HeaderViewListAdapter places its header rows before the menu items, so list
            // positions are shifted by the header count. With 1 header, position 3 is item 2.
            int headersCount = 0;
            MenuItemAdapter menuAdapter;
            if(adapter instanceof HeaderViewListAdapter) {
                HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter)adapter;
                headersCount = headerAdapter.getHeadersCount();
                menuAdapter = (MenuItemAdapter)headerAdapter.getWrappedAdapter();
            } else {
                menuAdapter = (MenuItemAdapter)adapter;
            }

            MenuItemEntry hovered = null;
            // Action 10 is ACTION_HOVER_EXIT. On exit, hovered stays null, so the previously
            // hovered item gets an exit callback.
            if(event.getAction() != 10) {
                int position = this.pointToPosition((int)event.getX(), (int)event.getY());
                if(position != -1) {
                    int itemIndex = position - headersCount;
                    // Positions that fall on footer rows or past the last item leave hovered null.
                    if(itemIndex >= 0 && itemIndex < menuAdapter.getCount()) {
                        hovered = menuAdapter.getItemAt(itemIndex);
                    }
                }
            }

            MenuItem previous = this.hoveredItem;
            // The exit callback for the old item runs before the enter callback for the new one,
            // and neither runs if the item has not changed.
            if(previous != hovered) {
                MenuBuilder menu = menuAdapter.getMenu();
                if(previous != null) {
                    this.hoverListener.onItemHoverExit(menu, previous);
                }

                this.hoveredItem = hovered;
                if(hovered != null) {
                    this.hoverListener.onItemHoverEnter(menu, hovered);
                }
            }
        }

        return super.onHoverEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        ListMenuItemView selectedView = (ListMenuItemView)this.getSelectedView();
        // The key is consumed even when the selected item is disabled or has no submenu.
        if(selectedView != null && keyCode == this.upKeyCode) {
            if(selectedView.isEnabled() && selectedView.getItemData().hasSubMenu()) {
                this.performItemClick(selectedView, this.getSelectedItemPosition(), this.getSelectedItemId());
            }

            return true;
        } else if(selectedView != null && keyCode == this.downKeyCode) {
            // Clears the selection before closing the menu with false, and reports the key as
            // handled.
            this.setSelection(-1);
            ((MenuItemAdapter)this.getAdapter()).getMenu().close(false);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void setHoverListener(MenuHoverListener hoverListener) {
        this.hoverListener = hoverListener;
    }
}
