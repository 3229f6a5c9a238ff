/*
 * Counts down the running child actions of a TransitionSet2 through its selectedIndex field. The
 * first onCancel call starts the set once, and the completion that brings the count to zero ends
 * it. Each completed action has this listener removed.
 */
package unnamed;

class AnimatorCounterListener extends NoOpListener {
    TransitionSet2 transitionSet;

    AnimatorCounterListener(TransitionSet2 transitionSet) {
        this.transitionSet = transitionSet;
    }

    @Override
    public void onComplete(ActionHandler action) {
        --transitionSet.selectedIndex;
        if (transitionSet.selectedIndex == 0) {
            transitionSet.isStarted = false;
            transitionSet.end();
        }
        action.removeListener(this);
    }

    @Override
    public void onCancel(ActionHandler action) {
        if (!transitionSet.isStarted) {
            transitionSet.start();
            transitionSet.isStarted = true;
        }
    }
}
