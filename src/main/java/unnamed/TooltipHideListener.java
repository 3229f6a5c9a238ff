package unnamed;

import android.view.View;

/**
 * Implement this interface to get notified when the tooltip is hidden
 *
 */
public interface TooltipHideListener {
	void onHide(View tooltipView);
}
