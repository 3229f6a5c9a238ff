/*
 * Keeps the ActionHandler's runningAnimators collection and a companion map in step with an
 * animator's lifecycle. An animator is added to runningAnimators when it starts, and removed from
 * both when it ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimatorEndListener extends AnimatorListenerAdapter {
    final ActionHandler actionHandler;
    final O0OO0o map;

    AnimatorEndListener(ActionHandler actionHandler, O0OO0o map) {
        this.actionHandler = actionHandler;
        this.map = map;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.map.remove(animation);
        this.actionHandler.runningAnimators.remove(animation);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.actionHandler.runningAnimators.add(animation);
    }


}
