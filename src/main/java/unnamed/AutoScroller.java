package unnamed;

import android.content.res.Resources;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Scrolls a target view while the pointer is held near one of its edges.
 *
 * <p>To use, call {@link #setEnabled(boolean)} to enable the scroller (otherwise
 * it ignores input), and pass relevant motion events to the scroller from the
 * view you are attached to.</p>
 *
 * <p>Configure the scroller with the maximum and minimum scrolling speed as
 * well as the corresponding edge sizes for each.  Scrolling speed is in pixels
 * per second.</p>
 */
public abstract class AutoScroller implements View.OnTouchListener {
    /**
     * Edge types: 0 counts the inner band only, 1 also treats a pointer past the near side as full
     * speed while active, 2 counts only distance outside the view.
     */
    private static final int EDGE_INSIDE = 0;
    private static final int EDGE_INSIDE_EXTEND = 1;
    private static final int EDGE_OUTSIDE = 2;

    private static final int HORIZONTAL = 0;
    private static final int VERTICAL = 1;

    private static final int tapTimeout = ViewConfiguration.getTapTimeout();
    final ScrollerHelper scroller = new ScrollerHelper();
    private final Interpolator interpolator = new AccelerateInterpolator();

    final View target;
    boolean active;
    private boolean enabled;
    boolean touchDown;
    /** Whether touch events are consumed while scrolling is active */
    private boolean consumeTouch;
    private int edgeType;
    private Runnable startRunnable;
    private boolean started;
    private int activationDelay;
    boolean running;

    /**
     * Per-axis settings, index 0 horizontal and 1 vertical; velocities and ramp-up are stored per
     * millisecond.
     */
    private float[] edgeMin = {0, 0};
    private float[] edgeMax = {Float.MAX_VALUE, Float.MAX_VALUE};
    private float[] rampUp = {0, 0};
    private float[] minVelocity = {0, 0};
    private float[] maxVelocity = {Float.MAX_VALUE, Float.MAX_VALUE};

    /**
     * The first start after a down event waits activationDelay so a tap does not scroll; later
     * restarts in the same gesture run at once. active and running are set before the runnable
     * runs or is posted.
     */
    private void startScrolling() {
        if (startRunnable == null) {
            startRunnable = new AutoScrollRunnable(this);
        }

        active = true;
        running = true;

        if (!started && activationDelay > 0) {
            ColorStateHelper.postOnAnimationDelayed(target, startRunnable, activationDelay);
        } else {
            startRunnable.run();
        }
        started = true;
    }

    public AutoScroller(View target) {
        this.target = target;

        // Speeds scale with the system density; at density 2 the max is 3150 px/s and the min 630
        // px/s.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int defPxps = (int) (1575f * displayMetrics.density + .5f);
        int minPxps = (int) (315f * displayMetrics.density + .5f);

        setMaxVelocity(defPxps, defPxps);
        setMinVelocity(minPxps, minPxps);
        setEdgeType(EDGE_INSIDE_EXTEND);
        setEdgeMax(Float.MAX_VALUE, Float.MAX_VALUE);
        setEdgeMin(.2f, .2f);
        setRampUp(1f, 1f);
        setActivationDelay(tapTimeout);
        setDuration(500);
        setMaxDuration(500);
    }

    /**
     * The relative distance across the view that the pointer must move from the edge.
     *
     * @param positionRel the pointer/touch position along the current dim
     * @param currSize the current view size along the current dim
     * @return the fraction of the maximum scroll velocity
     */
    private float computeRelativeDistance(float positionRel, float currSize) {
        float distance = 0f;

        // No edge region, no scrolling.
        if (currSize == 0) {
            return 0f;
        }

        switch (edgeType) {
            case AutoScroller.EDGE_INSIDE:
            case AutoScroller.EDGE_INSIDE_EXTEND:
                // Inside types give 1 at the edge, falling to 0 at the band's inner boundary; 25
                // px into a 100 px band gives 0.75.
                if (positionRel < currSize) {
                    if (positionRel >= 0) {
                        distance = 1f - positionRel / currSize;
                    } else if (active && edgeType == AutoScroller.EDGE_INSIDE_EXTEND) {
                        distance = 1f;
                    }
                }
                break;
            case AutoScroller.EDGE_OUTSIDE:
                // Grows with distance past the edge: 50 px out with a 100 px band gives 0.5, and
                // it can exceed 1.
                if (positionRel < 0) {
                    distance = positionRel / -currSize;
                }
                break;
        }
        return distance;
    }

    static float clamp(float val, float min, float max) {
        if (val > max) {
            return max;
        } else if (val < min) {
            return min;
        } else {
            return val;
        }
    }

    static int clamp(int val, int min, int max) {
        if (val > max) {
            return max;
        } else if (val < min) {
            return min;
        } else {
            return val;
        }
    }

    private float computeTargetVelocity(float edge, float currSize, float maxEdge, float positionRel) {
        // first compute a factor between 0 and 1 depending on the distance across the target
        // which the mouse must move to trigger scrolling
        float distancePos = clamp(currSize * edge, 0, maxEdge);
        // Measured from both ends, so the sign is negative near the start and positive near the
        // far end. Width 500 with edge .2 gives a 100 px band; x=25 yields 0 - 0.75 = -0.75.
        float distance1 = computeRelativeDistance(positionRel, distancePos);
        float distance2 = computeRelativeDistance(currSize - positionRel, distancePos);

        float distance = distance2 - distance1;

        // Now apply the interpolator to that, which results in a curve from 0 to 1 as the distance
        // reaches its max.
        float velocity;
        // The labelled block lets both signs reach the clamp while zero returns early.
        with:
        {
            if (distance < 0) {
                // Interpolated on the magnitude so both directions share one curve;
                // AccelerateInterpolator squares it, so -0.75 becomes -0.5625.
                velocity = -interpolator.getInterpolation(-distance);
                break with;
            }
            if (distance > 0) {
                velocity = interpolator.getInterpolation(distance);
                break with;
            }
            return 0;
        }

        // clamp to deal with floating point issues
        return clamp(velocity, -1, 1);
    }

    /**
     * Computes current velocity scale factor for a given axis.
     *
     * @param direction the axis index, 0 for horizontal and 1 for vertical
     * @param positionRel the position of the pointer along the axis
     * @param currentSize the size of the touched view along the axis
     * @param fullSize the size of the target view along the axis
     * @return A velocity magnitude for scrolling
     */
    private float computeVelocity(int direction, float positionRel, float currentSize, float fullSize) {
        // positionRel is measured in the touched view, but the speed scales with the target's full
        // size.
        float velocity = computeTargetVelocity(edgeMin[direction], currentSize, edgeMax[direction], positionRel);

        if (velocity == 0) {
            return 0f;
        }

        float rampUpTime = rampUp[direction];
        float minPxps = minVelocity[direction];
        float maxPxps = maxVelocity[direction];

        // rampUp is stored per millisecond, so the default 1 gives 0.001 times the size in px/ms;
        // a 1000 px view reaches 1 px/ms before clamping.
        float rampedMaxSpeed = rampUpTime * fullSize;

        // The magnitude is clamped into [min, max] and the sign restored, so any nonzero factor
        // moves at least the minimum speed.
        if (velocity > 0) {
            // positive regime
            return clamp(velocity * rampedMaxSpeed, minPxps, maxPxps);
        } else{
            return -clamp(-velocity * rampedMaxSpeed, minPxps, maxPxps);
        }
    }

    /**
     * While running, clearing active lets the runnable end the run; otherwise the scroller records
     * the stop time directly.
     */
    private void requestStop() {
        if (running) {
            active = false;
        } else{
            scroller.update();
        }
    }

    /**
     * Sets the minimum absolute scrolling velocities independently for each dimension.
     * @param minX the new minimum X velocity
     * @param minY the new minimum Y velocity
     * @return this instance, for chaining
     */
    public AutoScroller setMinVelocity(float minX, float minY) {
        // Stored as pixels per millisecond: 3150 px/s becomes 3.15.
        minVelocity[HORIZONTAL] = minX / 1000;
        minVelocity[VERTICAL] = minY / 1000;
        return this;
    }

    /**
     * Sets the delay before scrolling starts for the first time after a touch goes down.
     *
     * @param delay the delay, in milliseconds
     * @return this instance, for chaining
     */
    public AutoScroller setActivationDelay(int delay) {
        activationDelay = delay;
        return this;
    }

    public abstract boolean canTargetScroll(int direction);

    /**
     * Sets the maximum absolute scrolling velocities independently for each dimension.
     * @param maxX the new maximum X velocity
     * @param maxY the new maximum Y velocity
     * @return this instance, for chaining
     */
    public AutoScroller setMaxVelocity(float maxX, float maxY) {
        maxVelocity[HORIZONTAL] = maxX / 1000;
        maxVelocity[VERTICAL] = maxY / 1000;
        return this;
    }

    /**
     * Sets the edge type of the active region.
     * @param type the edge type: 0 inside, 1 inside and extending beyond the edge, 2 outside
     * @return this instance, for chaining
     */
    public AutoScroller setEdgeType(int type) {
        edgeType = type;
        return this;
    }

    /**
     * Sets enabled state.  Initially disabled.
     *
     * @param enabled whether this is enabled
     * @return this instance, for chaining
     */
    public AutoScroller setEnabled(boolean enabled) {
        // Only a change from true to false stops scrolling; enabling again waits for new touch
        // events.
        if (this.enabled && !enabled) {
            requestStop();
        }

        this.enabled = enabled;
        return this;
    }

    /**
     * Sends a cancel event to the target view.
     */
    void sendCancelEvent() {
        long now = SystemClock.uptimeMillis();
        // Cancel at 0,0 with no meta state; the event is recycled after the target handles it.
        MotionEvent ev = MotionEvent.obtain(now, now,
                MotionEvent.ACTION_CANCEL, 0, 0, 0);
        target.onTouchEvent(ev);
        ev.recycle();
    }

    /**
     * Scrolls the target by the relative amount specified.
     *
     * @param dx horizontal distance to scroll in pixels
     * @param dy vertical distance to scroll in pixels
     */
    public abstract void scrollTargetBy(int dx, int dy);

    /**
     * Returns whether the active region is invoking scrolling on this frame.
     */
    boolean shouldScroll() {
        ScrollerHelper s = scroller;
        int dY = s.getYDirection();
        int dX = s.getXDirection();

        // Vertical uses canTargetScroll and horizontal canTargetAxis; either axis with room to
        // move is enough.
        boolean vert = dY != 0 && canTargetScroll(dY);
        return vert || (dX != 0 && canTargetAxis(dX));
    }

    /**
     * Returns whether the target view can be scrolled along the given axis
     * in the given direction.
     *
     * @param direction Direction to check for scroll ability.
     * @return whether there's more content to scroll in a given direction
     */
    public abstract boolean canTargetAxis(int direction);

    /**
     * Sets the maximum size of the edge region independently for each dimension.
     * @param maxX the maximum X edge size
     * @param maxY the maximum Y edge size
     * @return this instance, for chaining
     */
    public AutoScroller setEdgeMax(float maxX, float maxY) {
        edgeMax[HORIZONTAL] = maxX;
        edgeMax[VERTICAL] = maxY;
        return this;
    }

    /**
     * Sets the ramp-up factor independently for each dimension.
     * @param rampX the X ramp-up value
     * @param rampY the Y ramp-up value
     * @return this instance, for chaining
     */
    public AutoScroller setRampUp(float rampX, float rampY) {
        rampUp[HORIZONTAL] = rampX / 1000;
        rampUp[VERTICAL] = rampY / 1000;
        return this;
    }

    public AutoScroller setDuration(int duration) {
        // This value becomes the scroller's distance, its ramp-up time in ms; setMaxDuration sets
        // the ramp-down cap.
        scroller.setDistance(duration);
        return this;
    }

    /**
     * Sets the size of the edge region, relative to the view size, independently for each dimension.
     * @param minX the relative edge size along the X axis
     * @param minY the relative edge size along the Y axis
     * @return this instance, for chaining
     */
    public AutoScroller setEdgeMin(float minX, float minY) {
        edgeMin[HORIZONTAL] = minX;
        edgeMin[VERTICAL] = minY;
        return this;
    }

    public AutoScroller setMaxDuration(int maxDur) {
        scroller.setDuration(maxDur);
        return this;
    }

    @Override
    public boolean onTouch(View v, MotionEvent evt) {
        if (!enabled) {
            return false;
        }

        switch (evt.getActionMasked()) {
            // Down clears started so the next start honours the activation delay, then falls
            // through to compute velocities from this event.
            case MotionEvent.ACTION_DOWN:
                touchDown = true;
                started = false;
                // fall through
            case MotionEvent.ACTION_MOVE:
                float v1 = computeVelocity(0, evt.getX(), v.getWidth(), target.getWidth());
                float v2 = computeVelocity(1, evt.getY(), v.getHeight(), target.getHeight());
                scroller.setVelocity(v1, v2);
                // Scrolling starts only once per activation; while active, moves just update the
                // velocity.
                if (!active && shouldScroll()) {
                    startScrolling();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                requestStop();
                break;
        }

        // Touches are consumed only while active and consumeTouch is set.
        return consumeTouch && active;
    }
}
