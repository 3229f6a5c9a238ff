/*
 * Click handler that hides its TooltipView on tap, but only while the view's clickToHide flag is
 * set.
 */
package unnamed;

import android.view.View;

class DismissOnTapListener implements View.OnClickListener {

    final TooltipView owner;

    DismissOnTapListener(TooltipView v) {
        owner = v;
    }

    @Override
    public void onClick(View v) {
        if (owner.clickToHide) {
            owner.hide();
        }
    }
}
