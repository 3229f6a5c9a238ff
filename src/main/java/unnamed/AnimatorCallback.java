package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

interface AnimatorCallback {
    /**
     * Adds a listener to the specified animator.
     */
    void addAnimationListener(Animator animator, AnimatorListenerAdapter listener);

    void onAnimationStart(Animator animator);

    void onAnimationEnd(Animator animator);
}
