/*
 * Click listener that passes any click to IntroActivity.showIntro for the stored activity; the
 * clicked view is ignored.
 */
package unnamed;

import android.view.View;

import nico.styTool.IntroActivity;

public class IntroClickListener implements View.OnClickListener {
    final IntroActivity activity;
	
    public IntroClickListener(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IntroActivity.showIntro(activity);
    }
}
