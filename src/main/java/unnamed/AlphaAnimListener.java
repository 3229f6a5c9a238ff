/*
 * Callback for an item's removal animation on ItemChangeAnimator. Start and end are reported to
 * the host as remove events, and at the end the holder is also taken out of the host's
 * addAnimations list.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

class AlphaAnimListener extends AnimatorListenerAdapter {
    final ItemChangeAnimator host;
    final ViewHolder3 holder;
    final View itemView;
    final ViewPropertyAnimator animator;

    AlphaAnimListener(ItemChangeAnimator host, ViewHolder3 holder, View view, ViewPropertyAnimator animator) {
        this.host = host;
        this.holder = holder;
        this.itemView = view;
        this.animator = animator;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // A cancelled run puts the view back to full opacity so it is not left part-faded; the end
        // callback still follows the cancel.
        this.itemView.setAlpha(1.0f);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.animator.setListener(null);
        this.host.dispatchRemoveFinished(this.holder);
        // The holder leaves addAnimations before dispatchFinishedWhenDone, so that call runs with
        // this animation already gone from the list.
        this.host.addAnimations.remove(this.holder);
        this.host.dispatchFinishedWhenDone();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.host.dispatchRemoveStarting(this.holder);
    }
}
