/*
 * One-shot pre-draw hook that places the owner's popup tooltip at rect, bounded by the decor
 * view's width. It then unregisters itself and returns false, which cancels that drawing pass.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

class TooltipPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final PopupAttachTask owner;

    final Rect rect;


    TooltipPreDrawListener(final PopupAttachTask owner, final Rect rect) {
        this.owner = owner;
        this.rect = rect;
    }

    @Override
    public boolean onPreDraw() {
        owner.popup.tooltip.showAt(rect, owner.decorView.getWidth());
        owner.popup.tooltip.getViewTreeObserver().removeOnPreDrawListener(this);
        return false;
    }
}
