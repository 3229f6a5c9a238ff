/*
 * A fluent builder for a TooltipView tied to one anchor view. The constructor finds the hosting
 * Activity by unwrapping the context chain, and the setters pass each option straight to the
 * tooltip. show() hands the actual attach to PopupAttachTask, which runs 100 ms later on the
 * anchor view's queue.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

public class ViewTooltipBuilder  {
  final View view;
  final TooltipView tooltip;

  private ViewTooltipBuilder(View view) {
    this.view = view;
    this.tooltip = new TooltipView(this.findActivity(view.getContext()));
  }

  public static ViewTooltipBuilder of(View view) {
    return new ViewTooltipBuilder(view);
  }

  /**
   * Unwraps ContextWrapper layers until an Activity turns up. It returns null if the chain ends
   * first, for example with an application context.
   */
  public Activity findActivity(Context context) {
    while (context instanceof ContextWrapper) {
      if (context instanceof Activity) {
        return (Activity) context;
      }

      context = ((ContextWrapper) context).getBaseContext();
    }

    return null;
  }

  public TooltipView show() {
    Context context = this.tooltip.getContext();
    // The tooltip is attached only if its context is an Activity. Either way the same tooltip is
    // returned.
    if (context != null && context instanceof Activity) {
      Activity activity = (Activity) context;
      ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
      // The attach is delayed 100 ms and posted through the anchor view.
      int delay = 100;
      this.view.postDelayed(new PopupAttachTask(this, decorView), delay);
    }

    return this.tooltip;
  }

  public ViewTooltipBuilder setCorner(int radius) {
    this.tooltip.setCorner(radius);
    return this;
  }

  public ViewTooltipBuilder setText(String text) {
    this.tooltip.setText(text);
    return this;
  }

  public ViewTooltipBuilder setPosition(AnimationInterpolator position) {
    this.tooltip.setPosition(position);
    return this;
  }

  public ViewTooltipBuilder setAlign(Align align) {
    this.tooltip.setAlign(align);
    return this;
  }

  public ViewTooltipBuilder setClickToHide(boolean clickToHide) {
    this.tooltip.setClickToHide(clickToHide);
    return this;
  }

  /**
   * The duration is stored even when autoHide is false.
   */
  public ViewTooltipBuilder setAutoHide(boolean autoHide, long duration) {
    this.tooltip.setAutoHide(autoHide);
    this.tooltip.setDuration(duration);
    return this;
  }
}
