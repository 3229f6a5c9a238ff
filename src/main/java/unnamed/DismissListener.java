/*
 * Forwards a PopupWindow dismissal to MenuPopupHelper.onDismiss.
 */
package unnamed;

import android.widget.PopupWindow;

class DismissListener implements PopupWindow.OnDismissListener {
    DismissListener(MenuPopupHelper parent) {
        this.parent = parent;
    }

    final MenuPopupHelper parent;
    
    @Override
    public void onDismiss() {
        parent.onDismiss();
    }
}
