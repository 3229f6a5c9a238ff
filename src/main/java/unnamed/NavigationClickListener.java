/*
 * Click listener that finishes the activity it was given, so any view it is set on acts as a back
 * button.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public class NavigationClickListener implements View.OnClickListener {

    final Activity activity;

    public NavigationClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
