/*
 * Runs on every global layout pass while a cascading menu is showing with a non-modal first
 * window. If the anchor view is null or no longer shown, the popup is dismissed; otherwise every
 * menu window is repositioned with update().
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

class GlobalLayoutChecker implements ViewTreeObserver.OnGlobalLayoutListener {
    final CascadingMenuPopup owner;

    GlobalLayoutChecker(CascadingMenuPopup m) {
        owner = m;
    }

    @Override
    public void onGlobalLayout() {
        if (owner.isShowing() && owner.menuInfos.size() > 0 &&
                !owner.menuInfos.get(0).window.isModal()) {
            final View anchor = owner.anchorView;
            if (anchor == null || !anchor.isShown()) {
                owner.dismiss();
            } else {
                for (CascadingMenuInfo info : owner.menuInfos) {
                    info.window.update();
                }
            }
        }
    }
}
