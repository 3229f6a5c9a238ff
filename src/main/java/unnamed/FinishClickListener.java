/*
 * Click listener that finishes the HCActivity it was built with.
 */
package unnamed;

import android.view.View;

import nico.styTool.HCActivity;

public class FinishClickListener implements View.OnClickListener {

	final HCActivity activity;

	public FinishClickListener(HCActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
