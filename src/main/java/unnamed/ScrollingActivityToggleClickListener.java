/*
 * View click listener that calls ScrollingActivity's static showIconPicker with the activity it
 * was built with; the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import mivefen.service.ScrollingActivity;

public class ScrollingActivityToggleClickListener implements View.OnClickListener {

	final ScrollingActivity activity;

	public ScrollingActivityToggleClickListener(ScrollingActivity scrollingActivity) {
		activity = scrollingActivity;
	}

	@Override
	public void onClick(View view) {
		ScrollingActivity.showIconPicker(activity);
	}
}
