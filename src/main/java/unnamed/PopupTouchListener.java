/*
 * Touch listener that schedules the owner's show runnable 250 ms after a press lands inside a
 * showing popup, and cancels it when the finger lifts. It returns false so the touch still reaches
 * the view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {
    final ListController owner;

    PopupTouchListener(ListController owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        int x = (int)event.getX();
        int y = (int)event.getY();
        // Action 0 is a press. Its coordinates are relative to the touched view and are checked
        // against the popup's width and height.
        if(action == 0 && this.owner.popup != null && this.owner.popup.isShowing() && x >= 0 && x < this.owner.popup.getWidth() && y >= 0 && y < this.owner.popup.getHeight()) {
            this.owner.handler.postDelayed(this.owner.showRunnable, 250L);
        } else if(action == 1) {
            this.owner.handler.removeCallbacks(this.owner.showRunnable);
        }

        return false;
    }
}
