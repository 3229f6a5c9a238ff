package unnamed;

import android.view.View;

/**
 * Implement this interface to get notified when the tooltip is shown
 *
 */
public interface TooltipShowListener {
	void onShow(View tooltipView);
}
