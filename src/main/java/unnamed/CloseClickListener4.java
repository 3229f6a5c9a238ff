/*
 * Click listener that finishes the activity it was given whenever the view it is attached to is
 * clicked.
 */
package unnamed;

import android.view.View;

import nico.styTool.FJActivity;

public class CloseClickListener4  implements View.OnClickListener {
    final FJActivity activity;

    public CloseClickListener4(FJActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
