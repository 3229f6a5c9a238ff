/*
 * Dismisses the owner only when its anchor exists and is still attached to a window.
 */
package unnamed;

import android.view.View;

class WindowTokenRunnable implements Runnable {
    final ListController owner;

    WindowTokenRunnable(ListController listController) {
        this.owner = listController;
    }

    @Override
    public void run() {
        View anchor = this.owner.getAnchorView();
        // A null window token means the anchor is detached, so dismissal is skipped.
        if (anchor != null && anchor.getWindowToken() != null) {
            this.owner.dismiss();
        }
    }
}
