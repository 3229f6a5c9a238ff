/*
 * Watches touches on a view and, when a drag leaves the view bounds plus touch slop, shows the
 * popup from getPopup and forwards the gesture's later events to the popup's DropDownListView,
 * translated into its coordinates. A down event posts two delayed runnables, one of which asks the
 * parent not to intercept touches. cancelSent records whether forwarding is active, and onTouch
 * branches on it; detaching from the window clears it and the tracked pointer.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class ForwardingLongPressTouchListener implements View.OnAttachStateChangeListener, View.OnTouchListener {
	private final int tapTimeout;
	/**
	 * Midpoint of the tap timeout and the system long-press timeout; e.g. 100 and 500 give 300 ms.
	 */
	private final int longPressTimeout;
	/**
	 * Pixels added around the view bounds before a move counts as leaving the view.
	 */
	private final float touchSlop;
	final View view;

	/**
	 * Scratch array reused for getLocationOnScreen results.
	 */
	private final int[] location = new int[2];
	/**
	 * Pointer id captured on the down event; only this pointer's moves are checked.
	 */
	private int activePointerId;
	/**
	 * True while events are forwarded to the popup.
	 */
	private boolean cancelSent;
	private Runnable longPressRunnable;
	private Runnable tapRunnable;

	/**
	 * Removes whichever posted runnables exist, so neither fires after the gesture ends or leaves
	 * the view.
	 */
	private void cancelPendingPress() {
		if (longPressRunnable != null) {
			view.removeCallbacks(longPressRunnable);
		}
		if (tapRunnable != null) {
			view.removeCallbacks(tapRunnable);
		}
	}

	/**
	 * Forwards nothing and returns false unless a popup exists, is showing and has a shown list. A
	 * copy of the event is shifted to screen coordinates and then into the list's coordinates, so
	 * the caller's event is left unchanged.
	 */
	private boolean forwardEvent(MotionEvent event) {
		View src = view;
		PopupMenuView popup = getPopup();

		if (popup == null) {
			return false;
		}
		if (!popup.isShowing()) {
			return false;
		}

		DropDownListView listview = (DropDownListView) popup.getListView();
		if (listview == null) {
			return false;
		}

		if (!listview.isShown()) {
			return false;
		}
		MotionEvent event2 = MotionEvent.obtainNoHistory(event);

		offsetEventToView(src, event2);
		offsetEventToParent(listview, event2);

		boolean handled = listview.onForwardedEvent(event2, activePointerId);

		event2.recycle();
		int i = event.getActionMasked();
		// Actions 1 (ACTION_UP) and 3 (ACTION_CANCEL) end forwarding even when the list handled
		// the event.
		boolean bl = i != 1 && i != 3;
		return handled && bl;
	}

	/**
	 * Adds the view's screen position, turning view-local coordinates into screen ones.
	 */
	private boolean offsetEventToView(View view, MotionEvent event) {
		int[] location = this.location;
		view.getLocationOnScreen(location);
		event.offsetLocation(location[0], location[1]);
		return true;
	}

	public ForwardingLongPressTouchListener(View view) {
		this.view = view;
		view.setLongClickable(true);
		view.addOnAttachStateChangeListener(this);
		this.touchSlop = (ViewConfiguration.get(view.getContext())).getScaledTouchSlop();
		this.tapTimeout = ViewConfiguration.getTapTimeout();
		this.longPressTimeout = (this.tapTimeout + ViewConfiguration.getLongPressTimeout()) / 2;
	}

	/**
	 * A disabled view always gives false. Up and cancel drop the pending runnables; down records
	 * the pointer and posts both runnables; only a move (2) of the tracked pointer outside the
	 * bounds returns true.
	 */
	private boolean handleDownMoveUp(MotionEvent event) {
		View src = this.view;
		if (src.isEnabled()) {
			switch (event.getActionMasked()) {
				case 3:
				case 1:
					this.cancelPendingPress();
					return false;
				case 2:
					int activePointerIndex = event.findPointerIndex(this.activePointerId);
					if (activePointerIndex >= 0 && !ForwardingLongPressTouchListener.isInsideView(src, event.getX(activePointerIndex), event.getY(activePointerIndex), this.touchSlop)) {
						this.cancelPendingPress();
						// Keeps the parent from taking over the rest of this gesture, which is now
						// forwarded.
						src.getParent().requestDisallowInterceptTouchEvent(true);
						return true;
					}
					break;
				case 0:
					this.activePointerId = event.getPointerId(0);

					// Runnables are created once and reused for later gestures.
					if (tapRunnable == null) {
						tapRunnable = new RequestDisallowInterceptRunnable(this);
					}
					view.postDelayed(tapRunnable, tapTimeout);

					if (longPressRunnable == null) {
						longPressRunnable = new LongPressRunnable(this);
					}
					view.postDelayed(longPressRunnable, longPressTimeout);
					break;
				default:
					break;
			}
		}
		return false;
	}

	/**
	 * Checks the point against the view's own size widened by the slop on every side; width 100
	 * with slop 8 accepts x from -8 up to, but not including, 108.
	 */
	private static boolean isInsideView(View v, float x, float y, float inside) {
		float negative = -inside;
		return x >= negative && y >= negative && x < (float) (v.getRight() - v.getLeft()) + inside && y < (float) (v.getBottom() - v.getTop()) + inside;
	}

	/**
	 * Subtracts the view's screen position, turning screen coordinates into ones local to that
	 * view.
	 */
	private boolean offsetEventToParent(View view, MotionEvent event) {
		int[] location = this.location;
		view.getLocationOnScreen(location);
		event.offsetLocation(-location[0], -location[1]);
		return true;
	}

	protected boolean onLongPress() {
		PopupMenuView popup = getPopup();
		if (popup != null && popup.isShowing()) {
			popup.dismiss();
		}

		return true;
	}

	public abstract PopupMenuView getPopup();

	/**
	 * Clears pending runnables. For an enabled view that is not long clickable, it starts
	 * forwarding, stops parent interception and sends the view a synthetic cancel (action 3)
	 * before marking forwarding active.
	 */
	void cancelForwarding() {
		cancelPendingPress();

		View src = view;
		if (!src.isEnabled()) {
			return;
		}
		if (src.isLongClickable()) {
			return;
		}
		if (!onForwardingStarted()) {
			return;
		}

		src.getParent().requestDisallowInterceptTouchEvent(true);
		long downTime = SystemClock.uptimeMillis();

		MotionEvent e = MotionEvent.obtain(downTime, downTime, 3, 0.0f, 0.0f, 0);
		src.onTouchEvent(e);
		e.recycle();
		cancelSent = true;
	}

	/**
	 * Shows the popup if it is not already showing; returns true even when there is no popup.
	 */
	protected boolean onForwardingStarted() {
		PopupMenuView popup = getPopup();
		if (popup != null && !popup.isShowing()) {
			popup.show();
		}
		return true;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// The result stays true for the event that ends forwarding, so the whole gesture is
		// consumed.
		final boolean wasForwarding = this.cancelSent;
		boolean forwarding;
		if (wasForwarding) {
			// onLongPress runs only when forwarding fails, and by default dismisses the popup;
			// forwarding continues only if it returns false.
			forwarding = forwardEvent(event) || !onLongPress();
		} else {
			forwarding = handleDownMoveUp(event);
			if (forwarding) {
				forwarding = onForwardingStarted();
			} else {
				forwarding = false;
			}
			if (forwarding) {
				long now = SystemClock.uptimeMillis();
				// The synthetic cancel ends the view's own handling of the gesture, since later
				// events go to the popup.
				MotionEvent e = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
				this.view.onTouchEvent(e);
				e.recycle();
			}
		}

		this.cancelSent = forwarding;
		return forwarding || wasForwarding;
	}

	@Override
	public void onViewDetachedFromWindow(View v) {
		// Resets forwarding so the first touch after reattaching starts fresh.
		cancelSent = false;
		activePointerId = MotionEvent.INVALID_POINTER_ID;
		if (tapRunnable != null) {
			view.removeCallbacks(tapRunnable);
		}
	}

	@Override
	public void onViewAttachedToWindow(View v) {
	}
}
