/*
 * Tells the owning action handler to finish its action when an animation ends, then removes itself
 * from that animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimationEndListener2 extends AnimatorListenerAdapter {
    final ActionHandler owner;

    AnimationEndListener2(ActionHandler actionHandler) {
        super();
        owner = actionHandler;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        owner.finishAction();
        animator.removeListener(this);
    }
}
