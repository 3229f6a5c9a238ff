/*
 * Acts as a TaskCallback that keeps three transitions (enter, exit and shared element), each
 * paired with its view list, along with the support helper that acts on them. Only cancellation
 * does any work: onCancel passes each non-null transition, its own view list and a null third
 * argument to the helper's _0_2 method. Start, complete and error are no-ops.
 */
package unnamed;

import android.support.transition.FragmentTransitionSupport;

import java.util.ArrayList;

public class FragmentTransitionCombiner implements TaskCallback {
    final FragmentTransitionSupport support;
    final Object enterTransition;
    final ArrayList enterViews;
    final Object exitTransition;
    final ArrayList exitViews;
    final Object sharedElementTransition;
    final ArrayList sharedElementViews;

    public FragmentTransitionCombiner(FragmentTransitionSupport support, Object enterTransition, ArrayList enterViews, Object exitTransition, ArrayList exitViews, Object sharedElementTransition, ArrayList sharedElementViews) {
        this.support = support;
        this.enterTransition = enterTransition;
        this.enterViews = enterViews;
        this.exitTransition = exitTransition;
        this.exitViews = exitViews;
        this.sharedElementTransition = sharedElementTransition;
        this.sharedElementViews = sharedElementViews;
    }

    public void onStart(ActionHandler handler) {
    }

    public void onComplete(ActionHandler handler) {
    }

    public void onError(ActionHandler handler) {
    }

    /**
     * Each transition is checked on its own, so any subset may be null; a null transition is
     * skipped and its view list is never passed on.
     */
    public void onCancel(ActionHandler handler) {
        if (this.enterTransition != null) {
            this.support._0_2(this.enterTransition, this.enterViews, null);
        }

        if (this.exitTransition != null) {
            this.support._0_2(this.exitTransition, this.exitViews, null);
        }

        if (this.sharedElementTransition != null) {
            this.support._0_2(this.sharedElementTransition, this.sharedElementViews, null);
        }

    }
}
