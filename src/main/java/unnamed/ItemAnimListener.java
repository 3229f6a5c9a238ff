/*
 * Listener for one item's move animation on ItemChangeAnimator. It reports move start and finish
 * to the host, and when done it removes the holder from moveAnimations before the host's final
 * check.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

class ItemAnimListener extends AnimatorListenerAdapter {
    final ItemChangeAnimator host;
    final ViewHolder3 holder;
    /**
     * A nonzero deltaX or deltaY marks an axis that the move animates; on cancel, only those axes
     * are reset.
     */
    final int deltaX;
    final View itemView;
    final int deltaY;
    final ViewPropertyAnimator animator;

    ItemAnimListener(ItemChangeAnimator host, ViewHolder3 holder, int i, View view, int i2, ViewPropertyAnimator animator) {
        this.host = host;
        this.holder = holder;
        this.deltaX = i;
        this.itemView = view;
        this.deltaY = i2;
        this.animator = animator;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Cancel zeroes translation only on the moved axes: with deltaX 0 and deltaY 40, only
        // translationY is reset. The end callback still runs after a cancel.
        if (this.deltaX != 0) {
            this.itemView.setTranslationX(0.0f);
        }

        if (this.deltaY != 0) {
            this.itemView.setTranslationY(0.0f);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.animator.setListener(null);
        this.host.dispatchMoveFinished(this.holder);
        this.host.moveAnimations.remove(this.holder);
        this.host.dispatchFinishedWhenDone();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.host.dispatchMoveStarting(this.holder);
    }
}
