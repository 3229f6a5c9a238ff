/*
 * Negative-button handler for the dialog built by ScrollingDialogClickListener; it calls
 * ScrollingActivity.startMarket with that owning listener's activity.
 */
package unnamed;

import android.content.DialogInterface;

import mivefen.service.ScrollingActivity;

class ScrollingConfirmClickListener implements DialogInterface.OnClickListener {

	final ScrollingDialogClickListener owner;

	ScrollingConfirmClickListener(ScrollingDialogClickListener listener) {
		owner = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ScrollingActivity.startMarket(owner.activity);
	}
}
