/*
 * AnimatorCallback that pauses an animator when told it started, resumes it when told it ended,
 * and attaches the given listeners to an animator as pause listeners.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimatorPauseController implements AnimatorCallback {
    public AnimatorPauseController() {
    }

    @Override
    public void onAnimationEnd(Animator anim) {
        anim.resume();
    }

    @Override
    public void onAnimationStart(Animator anim) {
        anim.pause();
    }

    @Override
    public void addAnimationListener(Animator animator,
                                     AnimatorListenerAdapter animatorPauseListener) {
        animator.addPauseListener(animatorPauseListener);
    }
}
