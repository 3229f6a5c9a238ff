/*
 * Click listener that finishes the app_th activity it was built with whenever the view it is
 * attached to is clicked.
 */
package unnamed;

import android.view.View;

import nico.styTool.app_th;

public class AppFinishClickListener implements View.OnClickListener {

    final app_th activity;

    public AppFinishClickListener(app_th activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
