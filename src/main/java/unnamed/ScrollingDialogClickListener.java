/*
 * On a click, shows a message dialog with three buttons, handled by CopyClickListener3 (neutral),
 * ConfirmClickListener4 (setButton) and ScrollingConfirmClickListener (negative). Each listener is
 * built with this listener as its owner.
 */
package unnamed;

import android.view.View;

import mivefen.service.ScrollingActivity;

public class ScrollingDialogClickListener implements View.OnClickListener {

	final ScrollingActivity activity;

	public ScrollingDialogClickListener(ScrollingActivity scrollingActivity) {
		activity = scrollingActivity;
	}

	@Override
	public void onClick(View view) {
		// The message and button labels are decoded from StringDecoder on each click.
		new DialogBuilder(activity)
				.setMessage(StringDecoder.decode(new byte[]{}, ""))
				.setNeutralButton(StringDecoder.decode(new byte[]{}, ""), new CopyClickListener3(this))
				.setButton(StringDecoder.decode(new byte[]{}, ""), new ConfirmClickListener4(this))
				.setNegativeButton(StringDecoder.decode(new byte[]{}, ""), new ScrollingConfirmClickListener(this))
				.create()
				.show();
	}
}
