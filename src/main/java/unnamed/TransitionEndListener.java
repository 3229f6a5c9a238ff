/*
 * When a view's exit animation ends, finishes the parent's transition for the child and clears the
 * fragment's stored animator. If an animator was set and the child is no longer in the parent, it
 * then asks the host to move the fragment to its post-transition state.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

class TransitionEndListener extends AnimatorListenerAdapter {
    final ViewGroup parent;
    final View child;
    final BaseFragment transition;
    final TransitionHost owner;

    TransitionEndListener(TransitionHost owner, ViewGroup parent, View child, BaseFragment transition) {
        this.owner = owner;
        this.parent = parent;
        this.child = child;
        this.transition = transition;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        parent.endViewTransition(child);

        Animator animator = transition.getAnimator();
        transition.setAnimator((Animator) null);
        if (animator != null && parent.indexOfChild(child) < 0) {
            owner.moveToState(transition, transition.getStateAfter(), 0, 0, false);
        }
    }
}
