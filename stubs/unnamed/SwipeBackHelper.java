/*
 * Stand-in for the swipe-back library's helper (renamed into package unnamed), which no registry serves.
 * It keeps its settings and has no gesture: Back leaves the screen at once.
 */
package unnamed;

import android.app.Activity;

public class SwipeBackHelper {

    private final Activity activity;
    private final SwipeBackCallback callback;
    private boolean swipeEnabled;
    private boolean edgeOnly;
    private boolean flingEnabled;
    private int shadowResource;
    private boolean slideOutEnabled;
    private boolean nestedSwipeEnabled;
    private float swipeThreshold;
    private boolean waitForTransition;

    public SwipeBackHelper(Activity activity, SwipeBackCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public void setEdgeOnly(boolean edgeOnly) {
        this.edgeOnly = edgeOnly;
    }

    public void setFlingEnabled(boolean flingEnabled) {
        this.flingEnabled = flingEnabled;
    }

    public void setShadowResource(int shadowResource) {
        this.shadowResource = shadowResource;
    }

    public void setSlideOutEnabled(boolean slideOutEnabled) {
        this.slideOutEnabled = slideOutEnabled;
    }

    public void setNestedSwipeEnabled(boolean nestedSwipeEnabled) {
        this.nestedSwipeEnabled = nestedSwipeEnabled;
    }

    public void setSwipeThreshold(float swipeThreshold) {
        this.swipeThreshold = swipeThreshold;
    }

    public void setWaitForTransition(boolean waitForTransition) {
        this.waitForTransition = waitForTransition;
    }

    /** No swipe is ever under way, so a back press is never taken here. */
    public boolean tryHandleBack() {
        return false;
    }

    public void scrollBack() {
        activity.finish();
    }

    public void scrollToFinish() {
        activity.finish();
    }
}
