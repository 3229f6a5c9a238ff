/*
 * Click listener that closes the given Main4Activity by calling finish whenever its view is
 * tapped.
 */
package unnamed;

import android.view.View;

import dump.b.Main4Activity;

public class ActivityCloseClickListener implements View.OnClickListener {
    final Main4Activity activity;

    public ActivityCloseClickListener(Main4Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
