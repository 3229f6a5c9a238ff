/*
 * When the watched view leaves its window, removes the ViewHost's global layout listener from the
 * host's tree observer, then unregisters itself, so it fires at most once.
 */
package unnamed;

import android.view.View;

class ViewTreeDetachListener implements View.OnAttachStateChangeListener {

    final ViewHost parent;

    ViewTreeDetachListener(ViewHost parent) {
        this.parent = parent;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // With no stored observer there is nothing to remove, but the listener still unregisters
        // itself below.
        if(this.parent.treeObserver != null) {
            // A dead observer cannot unregister listeners, so take the view's current one
            if(!this.parent.treeObserver.isAlive()) {
                this.parent.treeObserver = view.getViewTreeObserver();
            }

            // removeGlobalOnLayoutListener is the older name of removeOnGlobalLayoutListener.
            this.parent.treeObserver.removeGlobalOnLayoutListener(this.parent.globalLayoutListener);
        }

        view.removeOnAttachStateChangeListener(this);
    }
}
