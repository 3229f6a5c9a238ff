/*
 * When the owner's fragment still has a view, detaches that view and asks the host to move the
 * fragment to its post-transition state.
 */
package unnamed;

import android.view.View;

class OwnerRunnable implements Runnable {
    final TransitionController owner;

    OwnerRunnable(TransitionController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.fragment.getView() != null) {
            owner.fragment.setView((View) null);
            owner.host.moveToState(owner.fragment, owner.fragment.getStateAfter(), 0, 0, false);
        }
    }
}
