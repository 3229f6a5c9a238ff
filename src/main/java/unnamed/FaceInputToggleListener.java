/*
 * On click, shows or hides the activity's face input layout and flips the faceVisible flag.
 */
package unnamed;

import android.view.View;

import nico.styTool.Main14Activity;

public class FaceInputToggleListener implements View.OnClickListener {

    final Main14Activity activity;

    public FaceInputToggleListener(Main14Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        boolean nextState = true;
        // True here means the panel is hidden: the click shows it and sets the flag false;
        // otherwise it hides it and sets the flag true.
        if(this.activity.faceVisible) {
            Main14Activity.getFaceInputLayout(this.activity).setVisibility(View.VISIBLE);
            nextState = false;
        }
        else {
            Main14Activity.getFaceInputLayout(this.activity).setVisibility(View.GONE);
        }

        this.activity.faceVisible = nextState;
    }
}
