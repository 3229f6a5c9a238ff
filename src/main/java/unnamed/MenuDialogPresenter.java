/*
 * Shows a menu as a list dialog and ties the dialog's life to the menu. show builds a
 * ListMenuPresenter, registers it with the menu, and uses its adapter for the dialog rows and the
 * menu header for the title; a click runs the chosen item's action on the menu. Back and Menu are
 * tracked from press to release, so a full press closes the menu and dismisses the dialog, while
 * other keys go to the menu's shortcuts. Dismissing the dialog closes the list presenter, and a
 * close of this menu or of all menus dismisses the dialog, then forwards the close to the callback
 * if one is set.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

class MenuDialogPresenter implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnKeyListener, SelectionListener2 {
    private DismissableDialog dialog;
    ListMenuPresenter listMenu;

    private MenuBuilder menu;
    private SelectionListener2 callback;

    public MenuDialogPresenter(MenuBuilder menu) {
        this.menu = menu;
    }

    /**
     * Does nothing if show has not created a dialog yet.
     */
    public void dismiss() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    public void show(IBinder token) {
        DialogBuilder builder = new DialogBuilder(this.menu.getContext());
        this.listMenu = new ListMenuPresenter(builder.getContext(), LayoutRes.abc_list_menu_item_layout);
        this.listMenu.setCallback(this);
        // The menu drives the presenter once it is registered, and the dialog rows come from this
        // same presenter's adapter, so clicks index into the same items.
        this.menu.addMenuPresenter(this.listMenu);
        builder.setAdapter(this.listMenu.getAdapter(), this);
        View headerView = this.menu.getHeaderView();
        if (headerView != null) {
            builder.setCustomTitle(headerView);
        } else {
            builder.setIcon(this.menu.getHeaderIcon()).setTitle(this.menu.getHeaderTitle());
        }
        builder.setOnKeyListener(this);
        this.dialog = builder.create();
        this.dialog.setOnDismissListener(this);
        // Type 1003 is the attached-dialog sub-window type, and a given token names the window to
        // attach to; the added flag is FLAG_ALT_FOCUSABLE_IM.
        WindowManager.LayoutParams lp = this.dialog.getWindow().getAttributes();
        lp.type = 1003;
        if (token != null) {
            lp.token = token;
        }
        lp.flags |= 131072;
        this.dialog.show();
    }

    @Override
    public void applyChange(MenuBuilder menu, boolean allMenusAreClosing) {
        // The dialog is dismissed on a global close or when the closed menu is this one; the
        // callback is told in either case.
        if (allMenusAreClosing || menu == this.menu) {
            dismiss();
        }
        if (this.callback != null) {
            this.callback.applyChange(menu, allMenusAreClosing);
        }
    }

    @Override
    public boolean isSelected(MenuBuilder subMenu) {
        if (this.callback != null) {
            return this.callback.isSelected(subMenu);
        }
        return false;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        // which is the clicked row index, mapped back through the same adapter to its menu item.
        this.menu.performItemAction((CheckableMenuItem) this.listMenu.getAdapter().getItem(which), 0);
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialog) {
        // Reports the close to the list presenter as one that closes all menus.
        this.listMenu.onCloseMenu(this.menu, true);
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // 82 and 4 are the Menu and Back key codes; action 0 is a press and action 1 a release.
        if (keyCode == 82 || keyCode == 4) {
            if (event.getAction() == 0 && event.getRepeatCount() == 0) {
                Window win = this.dialog.getWindow();
                if (win != null) {
                    View decor = win.getDecorView();
                    if (decor != null) {
                        KeyEvent.DispatcherState ds = decor.getKeyDispatcherState();
                        if (ds != null) {
                            // Tracking starts only on the first press, not on auto-repeats, so the
                            // release below can be matched to it.
                            ds.startTracking(event, this);
                            return true;
                        }
                    }
                }
            } else if (event.getAction() == 1 && !event.isCanceled()) {
                Window win2 = this.dialog.getWindow();
                if (win2 != null) {
                    View decor2 = win2.getDecorView();
                    if (decor2 != null) {
                        KeyEvent.DispatcherState ds2 = decor2.getKeyDispatcherState();
                        // Only a release whose press was tracked here closes the menu; a canceled
                        // release, or one with no window, decor or dispatcher state, falls through
                        // to shortcuts.
                        if (ds2 != null && ds2.isTracking(event)) {
                            this.menu.close(true);
                            dialog.dismiss();
                            return true;
                        }
                    }
                }
            }
        }
        // Any other key, and any Back or Menu event not handled above, is tried as a menu
        // shortcut.
        return this.menu.performShortcut(keyCode, event, 0);
    }
}
