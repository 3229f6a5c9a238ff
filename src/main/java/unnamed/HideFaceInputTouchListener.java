/*
 * Hides the face input layout on any touch and sets faceVisible true, so the next
 * FaceInputToggleListener click shows it again.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import nico.styTool.Main14Activity;

public class HideFaceInputTouchListener implements View.OnTouchListener {

    final Main14Activity activity;

    public HideFaceInputTouchListener(Main14Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        Main14Activity.getFaceInputLayout(this.activity).setVisibility(View.GONE);
        this.activity.faceVisible = true;
        // Returning false leaves the event unconsumed, so the view still handles the touch.
        return false;
    }
}
