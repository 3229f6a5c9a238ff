/*
 * Click listener that opens GankIoActivity from the ScrollingActivity it was built with.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import mivefen.service.ScrollingActivity;

import nico.styTool.GankIoActivity;

public class GankIoClickListener implements View.OnClickListener {
	final ScrollingActivity activity;
	public GankIoClickListener(ScrollingActivity scrollingActivity) {
		activity = scrollingActivity;
	}
	@Override
	public void onClick(View view) {
		// Explicit intent naming the target class, so no intent filter is involved.
		Intent intent = new Intent(activity, GankIoActivity.class);
		activity.startActivity(intent);
	}
}
