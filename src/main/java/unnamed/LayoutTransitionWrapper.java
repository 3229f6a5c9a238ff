/*
 * LayoutTransition that always reports a layout change as in progress; it keeps the TransitionHost
 * given at construction.
 */
package unnamed;

import android.animation.LayoutTransition;

class LayoutTransitionWrapper extends LayoutTransition {
    final TransitionHost host;

    LayoutTransitionWrapper(TransitionHost host) {
        this.host = host;
    }

    public boolean isChangingLayout() {
        return true;
    }
}
