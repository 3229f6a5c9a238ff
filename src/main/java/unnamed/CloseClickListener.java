/*
 * Click handler that finishes the Viewhtml activity it was built with, whatever view was clicked.
 */
package unnamed;

import android.view.View;

import nico.styTool.Viewhtml;

public class CloseClickListener implements View.OnClickListener {
    final Viewhtml activity;

    public CloseClickListener(Viewhtml a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
