/*
 * Listener for one item's add fade-in on an ItemChangeAnimator. It reports the start to the host.
 * At the end it restores full alpha, reports the add as finished, takes the holder out of the
 * host's removeAnimations and then asks the host for its final check.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

class AddAnimListener extends AnimatorListenerAdapter {
    final ItemChangeAnimator host;
    final ViewHolder3 holder;
    final ViewPropertyAnimator animator;
    final View itemView;

    AddAnimListener(ItemChangeAnimator host, ViewHolder3 holder, ViewPropertyAnimator animator, View view) {
        this.host = host;
        this.holder = holder;
        this.animator = animator;
        this.itemView = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The listener is detached first because the ViewPropertyAnimator belongs to the view and
        // is reused, so later animations on that view would otherwise call back here.
        this.animator.setListener(null);
        this.itemView.setAlpha(1.0f);
        this.host.dispatchAddFinished(this.holder);
        this.host.removeAnimations.remove(this.holder);
        this.host.dispatchFinishedWhenDone();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.host.dispatchAddStarting(this.holder);
    }
}
