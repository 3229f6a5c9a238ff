/*
 * Click listener that finishes the WelcomeActivity it was built with whenever the view it is
 * attached to is clicked.
 */
package unnamed;

import android.view.View;

import nico.styTool.WelcomeActivity;

public class WelcomeFinishClickListener implements View.OnClickListener {
    final WelcomeActivity activity;

    public WelcomeFinishClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
