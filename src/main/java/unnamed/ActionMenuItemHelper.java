/*
 * Links an ActionMenuItemView to its superclass's long-press forwarding. The popup comes from the
 * item's o_6, and forwarding begins only under the checks in onForwardingStarted.
 */
package unnamed;

import android.support.v7.view.menu.ActionMenuItemView;

public class ActionMenuItemHelper extends ForwardingLongPressTouchListener {

    final ActionMenuItemView item;

    public ActionMenuItemHelper(ActionMenuItemView itemView) {
        super(itemView);
        item = itemView;
    }

    @Override
    public PopupMenuView getPopup() {
        return item.o_6 != null ? item.o_6.getContent() : null;
    }

    @Override
    protected boolean onForwardingStarted() {
        // Forwarding may start only when o_5 exists and accepts o_4, and then only if the popup
        // exists and is showing.
        if (item.o_5 == null || !item.o_5.accept(this.item.o_4)) {
            return false;
        }

        // Call the invoker, then check if the expected popup is showing.
        PopupMenuView popup = getPopup();
        return popup != null && popup.isShowing();
    }
}
