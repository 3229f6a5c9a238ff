package unnamed;

import android.app.Activity;
import android.support.design.widget.Snackbar;
import android.view.View;

import nico.styTool.R;

/**
 * The floating button of a page: tells in a Snackbar what it is for.
 */
public class FabClickListener implements View.OnClickListener {
    final Activity activity;

    public FabClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Snackbar.make(view, this.activity.getString(R.string.fab_message), Snackbar.LENGTH_LONG).show();
    }
}
