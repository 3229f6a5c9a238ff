/*
 * Forwards each toggle of a compound button to the activity's update-dialog helper, with a decoded
 * string chosen by whether the button is now checked or unchecked.
 */
package unnamed;

import android.widget.CompoundButton;

import mivefen.Activity.Main12Activity;

public class CheckedChangeListener2 implements CompoundButton.OnCheckedChangeListener {
    final Main12Activity activity;

    public CheckedChangeListener2(Main12Activity activity) {

        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {

        if(isChecked) {
            Main12Activity.callShowUpdateDialog(activity,StringDecoder.decode(new byte[]{}, ""));
        } else {
            Main12Activity.callShowUpdateDialog(activity,StringDecoder.decode(new byte[]{}, ""));
        }
    }
}
