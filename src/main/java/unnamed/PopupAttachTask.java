/*
 * Runs once a delay has passed. It finds the anchor view's on-screen bounds, adds the tooltip to
 * the window's decor view at wrap-content size, and leaves the positioning to a pre-draw listener
 * that gets those bounds.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class PopupAttachTask implements Runnable{
  final ViewTooltipBuilder popup;
  final ViewGroup decorView;

  PopupAttachTask(ViewTooltipBuilder popup, ViewGroup decorView) {
    this.popup = popup;
    this.decorView = decorView;
  }

  @Override
  public void run() {
    Rect targetRect = new Rect();
    popup.view.getGlobalVisibleRect(targetRect);
    int[] location = new int[2];
    popup.view.getLocationOnScreen(location);
    // The left edge from getGlobalVisibleRect is replaced with the screen x position of the view.
    targetRect.left = location[0];
    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height.
    decorView.addView(popup.tooltip, -2, -2);

    ViewTreeObserver observer = popup.tooltip.getViewTreeObserver();
    observer.addOnPreDrawListener(new TooltipPreDrawListener(this, targetRect));
  }
}
