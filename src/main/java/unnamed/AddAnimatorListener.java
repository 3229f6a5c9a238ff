/*
 * Resets a view when the animation of one item change ends, and reports that change to an
 * ItemChangeAnimator. The listener reports the start and the end for changeInfo.oldHolder, always
 * with true, even though the view it resets is the new item view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

class AddAnimatorListener extends AnimatorListenerAdapter {
    /**
     * The animator this listener is attached to, kept so onAnimationEnd can detach the listener
     * from it.
     */
    final ViewPropertyAnimator animator;
    final View itemView;
    final ChangeInfo changeInfo;
    final ItemChangeAnimator owner;

    AddAnimatorListener(ItemChangeAnimator owner, ChangeInfo changeInfo, ViewPropertyAnimator animator, View newItemView) {
        this.owner = owner;
        this.changeInfo = changeInfo;
        this.animator = animator;
        this.itemView = newItemView;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        owner.dispatchChangeStarting(changeInfo.oldHolder, true);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Detaches first, so the view property animator can be reused for a later animation
        // without calling back into this listener.
        this.animator.setListener(null);
        // Returns the view to fully opaque and untranslated, whatever values the animation left it
        // at.
        itemView.setAlpha(1);
        itemView.setTranslationX(0);
        itemView.setTranslationY(0);
        owner.dispatchChangeFinished(changeInfo.oldHolder, true);
        // The holder is removed before dispatchFinishedWhenDone runs, so that call sees
        // changeAnimations without this entry.
        owner.changeAnimations.remove(changeInfo.oldHolder);
        owner.dispatchFinishedWhenDone();
    }
}
