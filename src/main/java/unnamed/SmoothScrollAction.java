/*
 * Holds a pending smooth scroll request for a RecyclerView and applies it in update, either as a
 * one-off jump to a target position or as a delta scroll through the view flinger. A counter logs
 * an error when requests are applied more than ten times with no idle update in between.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.animation.Interpolator;

/**
 * A wrapper class that holds all information about a requested smooth scroll action.
 */
public class SmoothScrollAction {
    /**
     * -1 means no jump target; any value of 0 or more is jumped to once.
     */
    private int targetPosition = -1;

    private int dx;

    private int dy;

    private int duration;

    private Interpolator interpolator;

    private boolean pending;

    private int updateCount;

    private void validate() {
        if (interpolator != null && duration < 1) {
            throw new IllegalStateException("If you provide an interpolator, you must" +
                    " set a positive duration");
        } else if (duration < 1) {
            throw new IllegalStateException("Scroll duration must be a positive number");
        }
    }

    void update(RecyclerView parent) {
        if (targetPosition >= 0) { // jump target
            final int position = targetPosition;
            // Cleared before jumping so the jump happens only once; a pending delta is dropped
            // too, because pending is reset.
            targetPosition = -1;
            parent.jumpToPositionForSmoothScroller(position);
            pending = false;
            return;
        }
        if (pending) {
            validate();
            if (interpolator == null) {
                if (duration == Integer.MIN_VALUE) {
                    parent.mViewFlinger.smoothScrollBy(dx, dy);
                } else {
                    parent.mViewFlinger.smoothScrollBy(dx, dy, duration);
                }
            } else {
                parent.mViewFlinger.smoothScrollBy(dx, dy, duration, interpolator);
            }
            updateCount++;
            if (updateCount > 10) {
                Log.e("RecyclerView", "Smooth Scroll action is being updated too frequently. Make sure" +
                        " you are not changing it unless necessary");
            }
            pending = false;
            return;
        }
        // An update with nothing pending resets the counter, so only back-to-back applied requests
        // count toward the warning.
        updateCount = 0;
    }

    boolean hasJumpTarget() {
        return targetPosition >= 0;
    }
}
