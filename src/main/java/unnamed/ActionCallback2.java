/*
 * Long-press listener for an OverflowButton. A long press dismisses the presenter's popup menus
 * unless an opener is pending, forwarding start shows the overflow menu, and getPopup returns the
 * presenter's overflow popup or null.
 */
package unnamed;

import android.view.View;

class ActionCallback2 extends ForwardingLongPressTouchListener {
	final OverflowButton owner;
	final ActionMenuPresenter listener;
	
	ActionCallback2(OverflowButton owner, View view, ActionMenuPresenter listener) {
		super(view);
		this.owner = owner;
		this.listener = listener;
	}
	
	@Override
    public boolean onLongPress() {
		if (owner.presenter.pendingOpener != null) return false;
		owner.presenter.dismissPopupMenus();
		return true;
	}

	@Override
	public PopupMenuView getPopup() {
		if (owner.presenter.overflowPopup == null) return null;
		return owner.presenter.overflowPopup.getPopup();
	}

	@Override
	public boolean onForwardingStarted() {
		owner.presenter.showOverflowMenu();
		return true;
	}
}
