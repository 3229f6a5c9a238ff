/*
 * Menu callback that forwards change and selection events to the callback of an
 * ActionMenuPresenter. For a submenu change it first closes the whole menu; for a selection it
 * first records the opened submenu's item id. Both return quietly when the presenter has no
 * callback.
 */
package unnamed;

class NavItemListener implements SelectionListener2 {
	final ActionMenuPresenter owner;
	NavItemListener(ActionMenuPresenter owner) { this.owner = owner; }
	
    @Override
    public void applyChange(MenuBuilder view, boolean isStateValid) {
        if (view instanceof MenuItemSubMenu) {
			view.getRootMenu().close(false);
		}
        SelectionListener2 selectionListener2 = owner.getCallback();
        if (selectionListener2 != null) {
			selectionListener2.applyChange(view, isStateValid);
		}
    }

    @Override
    public boolean isSelected(MenuBuilder subMenuBuilder) {
        if (subMenuBuilder == null) {
			return false;
		}
        // The cast requires a MenuItemSubMenu; the id is stored even when no callback exists.
        owner.openSubMenuId = ((MenuItemSubMenu) subMenuBuilder).getItem().getItemId();
        SelectionListener2 callback = owner.getCallback();
        return callback == null ? false : callback.isSelected(subMenuBuilder);
    }
}
