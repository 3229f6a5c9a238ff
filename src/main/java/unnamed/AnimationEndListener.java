/*
 * Animator listener that, once a bounds animation finishes without having been cancelled, applies
 * the stored clip rectangle to the view and then sets its left, top, right and bottom edges to the
 * stored values.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.view.View;

class AnimationEndListener extends AnimatorListenerAdapter {
    /**
     * Set in onAnimationCancel. Android also calls onAnimationEnd after a cancel, so this flag
     * keeps a cancelled animation from applying the final clip and bounds.
     */
    private boolean cancelled;
    final ChangeBoundsTransition owner;
    final View view;
    final Rect bounds;
    final int left;
    final int top;
    final int right;
    final int bottom;

    AnimationEndListener(ChangeBoundsTransition owner, View view, Rect bounds, int left, int top, int right, int bottom) {
        this.owner = owner;
        this.view = view;
        this.bounds = bounds;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if(!this.cancelled) {
            ColorStateHelper.setClipBounds(this.view, this.bounds);
            ViewLayoutHelper.setBounds(this.view, this.left, this.top, this.right, this.bottom);
        }

    }
}
