package unnamed;

import android.view.MotionEvent;
import android.view.View;

import nico.styTool.PublishActivity;

/**
 * Touch listener on the publish screen: when the activity's uploading flag is set, a touch hides
 * the keyboard and clears the flag.
 */
public class PublishTouchListener implements View.OnTouchListener {

    final PublishActivity activity;

    public PublishTouchListener(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (PublishActivity.isUploading(activity)) {
            activity.hideKeyboard();
            PublishActivity.setUploading(activity, false);
        }
        // Returning false leaves the event unconsumed, so the view still handles the touch
        // normally.
        return false;
    }
}
