/*
 * Transition listener that switches layout suppression of a view group off on start and on error.
 * On completion it also switches suppression off unless cancelled is set, then removes itself from
 * the handler, so it runs once for each time it is registered.
 */
package unnamed;

import android.view.ViewGroup;

class ViewGroupTransitionListener extends NoOpListener {
    boolean cancelled;
    final ChangeBoundsTransition owner;
    final ViewGroup group;

    ViewGroupTransitionListener(ChangeBoundsTransition owner, ViewGroup group) {
        this.cancelled = false;
        this.owner = owner;
        this.group = group;
    }

    @Override
    public void onStart(ActionHandler handler) {
        ViewGroupHelper2.setLayoutSuppressed(this.group, false);
    }

    @Override
    public void onComplete(ActionHandler handler) {
        if(!this.cancelled) {
            ViewGroupHelper2.setLayoutSuppressed(this.group, false);
        }

        handler.removeListener(this);
    }

    @Override
    public void onError(ActionHandler handler) {
        // Unlike onStart and onComplete, this leaves the group with layout suppressed.
        ViewGroupHelper2.setLayoutSuppressed(this.group, true);
    }
}
