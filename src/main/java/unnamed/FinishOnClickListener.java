/*
 * Click listener that calls finish on the SimpleActivity given at construction whenever the view
 * is clicked.
 */
package unnamed;

import android.view.View;

import nico.SimpleActivity;

public class FinishOnClickListener implements View.OnClickListener {
    final SimpleActivity activity;

    public FinishOnClickListener(SimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
