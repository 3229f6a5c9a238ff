/*
 * Listener for the new-holder side of a change animation on ItemChangeAnimator. It reports start
 * and end through the dispatchChange calls with the flag set to false.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

class FadeOutAnimListener extends AnimatorListenerAdapter {
    final ChangeInfo holder;
    final ItemChangeAnimator host;
    final View itemView;
    final ViewPropertyAnimator animator;

    FadeOutAnimListener(ItemChangeAnimator host, ChangeInfo changeInfo, ViewPropertyAnimator animator, View view) {
        this.host = host;
        this.holder = changeInfo;
        this.animator = animator;
        this.itemView = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // At the end the view goes back to alpha 1 and zero translation before the host is told,
        // so the item shows in its resting state. The holder leaves changeAnimations before the
        // final check.
        this.animator.setListener(null);
        this.itemView.setAlpha(1.0f);
        this.itemView.setTranslationX(0.0f);
        this.itemView.setTranslationY(0.0f);
        this.host.dispatchChangeFinished(this.holder.newHolder, false);
        this.host.changeAnimations.remove(this.holder.newHolder);
        this.host.dispatchFinishedWhenDone();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.host.dispatchChangeStarting(this.holder.newHolder, false);
    }
}
