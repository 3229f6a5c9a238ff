/*
 * Animator listener that applies the visibility flag to the owner's view when the animation
 * starts. When it ends, the listener resets the owner's animation state and reports hidden to an
 * optional callback.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class FadeListener extends AnimatorListenerAdapter {

    final FloatingActionButtonImpl owner;
    final boolean visible;
    final TransientBarCallback callback;


    FadeListener(FloatingActionButtonImpl owner, boolean visible, TransientBarCallback callback) {
        this.owner = owner;
        this.visible = visible;
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        owner.view.applyVisibility(0, visible);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.animState = 0;
        // The callback may be null, and then nothing is notified.
        if (callback != null) {
            // onHidden runs at the end whether the visible flag was true or false.
            callback.onHidden();
        }
    }
}
