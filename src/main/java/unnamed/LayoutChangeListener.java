/*
 * Global layout callback that keeps a StandardMenuPopup tied to its anchor: while the popup is
 * showing, it dismisses it if the anchor is null or not shown, otherwise calls the popup's show
 * again.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final StandardMenuPopup holder;

    LayoutChangeListener(StandardMenuPopup holder) {
        this.holder = holder;
    }

    public void onGlobalLayout() {
        // Does nothing once the popup is hidden or already dismissed.
        if(this.holder.isShowing() && !this.holder.popup.isDismissed()) {
            View anchor = this.holder.anchorView;
            if(anchor == null || !anchor.isShown()) {
                this.holder.dismiss();
                return;
            }

            this.holder.popup.show();
        }

    }
}
