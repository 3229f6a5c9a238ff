/*
 * Click listener on the luhui MainActivity that opens GroundActivity on top of it, without
 * finishing the main screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import mivefen.luhui.GroundActivity;
import mivefen.luhui.MainActivity;

public class OpenGroundClickListener implements View.OnClickListener {
    final MainActivity activity;

    public OpenGroundClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, GroundActivity.class));
    }
}
