/*
 * Before each draw pass, asks the FloatingActionButtonImpl to update from the view's rotation.
 */
package unnamed;

import android.view.ViewTreeObserver;

class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final FloatingActionButtonImpl owner;

    PreDrawListener(FloatingActionButtonImpl impl) {
        this.owner = impl;
    }

    public boolean onPreDraw() {
        this.owner.updateFromViewRotation();
        // Returning true lets the current draw proceed.
        return true;
    }
}
