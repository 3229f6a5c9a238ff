/*
 * Animator listener that keeps a ChangeBoundsTransition and a ViewBounds, storing the same
 * ViewBounds in both bounds fields. Its callbacks are AnimatorListenerAdapter's empty ones.
 */
package unnamed;

import android.animation.AnimatorListenerAdapter;

class ViewBoundsAnimatorListener extends AnimatorListenerAdapter {
    final ChangeBoundsTransition transition;
    final ViewBounds viewBounds;
    private ViewBounds mViewBounds;

    ViewBoundsAnimatorListener(ChangeBoundsTransition changeBoundsTransition, ViewBounds viewBounds) {
        this.transition = changeBoundsTransition;
        this.viewBounds = viewBounds;
        this.mViewBounds = viewBounds;
    }
}
