/*
 * Opens AddActivity from the main activity through an explicit intent when the bound view is
 * clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import mivefen.luhui.AddActivity;
import mivefen.luhui.MainActivity;

public class OpenAddClickListener implements View.OnClickListener {
    final MainActivity activity;

    public OpenAddClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity, AddActivity.class);
        activity.startActivity(intent);

    }
}
