/*
 * Posted by ForwardingLongPressTouchListener on a down event; when it runs, it asks the view's
 * parent to stop intercepting touches.
 */
package unnamed;

import android.view.ViewParent;

class RequestDisallowInterceptRunnable implements Runnable {

	final ForwardingLongPressTouchListener owner;

	RequestDisallowInterceptRunnable(ForwardingLongPressTouchListener listener) {
		owner = listener;
	}

	@Override
	public void run() {
		ViewParent tmp = owner.view.getParent();
		// The view may have no parent at this point.
		if (tmp != null) {
			tmp.requestDisallowInterceptTouchEvent(true);
		}
	}
}
