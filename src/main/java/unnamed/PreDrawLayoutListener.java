/*
 * One-shot pre-draw hook that updates the tooltip bubble from the given bounds once layout has
 * run.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

class PreDrawLayoutListener implements ViewTreeObserver.OnPreDrawListener {

    final TooltipView owner;
    final Rect bounds;
    PreDrawLayoutListener(TooltipView v,Rect r)
    {
        owner=v;
        bounds=r;
    }

    @Override
    public boolean onPreDraw() {
        owner.updateBubble(bounds);
        // Removed after its first call, so later frames do not recompute the bubble.
        owner.getViewTreeObserver().removeOnPreDrawListener(this);

        // Returning false cancels this draw pass, so the next frame draws the bubble at its
        // updated position.
        return false;
    }
}
