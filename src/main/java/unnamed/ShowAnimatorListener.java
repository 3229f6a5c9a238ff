/*
 * Animation-end hook for showing a TooltipView; it notifies the view's display listener with the
 * view, if one is set.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ShowAnimatorListener extends AnimatorListenerAdapter {

    final TooltipView owner;

    ShowAnimatorListener(TooltipView v) {
        owner = v;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (owner.displayListener != null) {
            owner.displayListener.onShow(owner);
        }
    }
}
