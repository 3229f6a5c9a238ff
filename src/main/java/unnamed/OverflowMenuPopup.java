/*
 * Popup for a submenu opened by ActionMenuPresenter, using the actionOverflowMenuStyle attribute.
 * On dismiss it clears the presenter's popup reference and open submenu id before the superclass
 * handling runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;

class OverflowMenuPopup extends MenuPopupHelper {

    final ActionMenuPresenter owner;
    public OverflowMenuPopup(ActionMenuPresenter owner, Context context, MenuItemSubMenu subMenu, View anchorView) {
        super(context, subMenu, anchorView, false, AppAttrs.actionOverflowMenuStyle);
        this.owner = owner;
        // A submenu whose item is not an action button anchors to the overflow button or, when
        // there is no such button, to the menu view.
        if(!((CheckableMenuItem)subMenu.getItem()).isActionButton())
        {
            setAnchorView(owner.overflowButton == null ? (View) owner.menuView :
                    owner.overflowButton);
        }
        setCallback(owner.overflowCallback);
    }

    @Override
    protected void onDismiss() {
        owner.subMenuPopup = null;
        owner.openSubMenuId = 0;
        super.onDismiss();
    }
}
