/*
 * Turns a velocity in pixels per millisecond into per-frame scroll deltas that ramp up and then
 * down. start2 marks the start. computeScrollOffset eases the current progress and multiplies it
 * by the time since its last call and by the velocity to fill currX and currY. update marks the
 * stop so that progress ramps down, and isFinished reports when that ramp-down has elapsed. start2
 * must be called before computeScrollOffset.
 */
package unnamed;

import android.view.animation.AnimationUtils;

/**
 * A class for obtaining scroll distances and deltas.
 */
class ScrollerHelper {
    private long startTime = Long.MIN_VALUE;
    private long stopTime = -1;
    private long lastUpdate = 0;
    private float progress;
    private int duration;
    private int distance;
    private int elapsed;
    private int currX = 0;
    private int currY = 0;

    private float velocityX;
    private float velocityY;

    /**
     * Returns a parabolic easing value for input on the range [0-1].
     */
    private float easeOut(float val) {
        // Equals 4v(1-v): 0 at both ends, peaking at 1 when v is 0.5, e.g. 0.25 gives 0.75.
        return -4f * val * val + 4f * val;
    }

    /**
     * Progress rises from 0 to 0.5 over `distance` ms, e.g. 0.25 at 250 ms when distance is 500.
     * After a stop it climbs from 1-progress to 1 over `elapsed` ms, so the eased scale falls back
     * to 0.
     */
    private float computeProgress(long time) {
        if (time < startTime) {
            return 0f;
        } else if (stopTime >= 0 && time >= stopTime) {
            long dt = time - stopTime;
            return 1f - progress + progress * AutoScroller.clamp((float) dt / elapsed, 0f, 1f);
        } else{
            float timeF = (float) (time - startTime) / distance;
            return 0.5f * AutoScroller.clamp(timeF, 0f, 1f);
        }
    }

    public int getYDirection() {
        // Gives +1 or -1; for zero velocity 0/0 is NaN, which the int cast turns into 0.
        return (int) (velocityY / Math.abs(velocityY));
    }

    public void update() {
        long now = AnimationUtils.currentAnimationTimeMillis();
        // Running time is capped at duration, which bounds the ramp-down. progress must be
        // computed before stopTime is set, so that it captures the running phase.
        elapsed = AutoScroller.clamp((int) (now - startTime), 0, duration);
        progress = computeProgress(now);
        stopTime = now;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getXDirection() {
        return (int) (velocityX / Math.abs(velocityX));
    }

    public void start2() {
        startTime = AnimationUtils.currentAnimationTimeMillis();
        stopTime = -1;
        lastUpdate = startTime;
        progress = 0.5f;

        currX = 0;
        currY = 0;
    }

    public void setVelocity(float x, float y) {
        velocityX = x;
        velocityY = y;
    }

    public void setDistance(int maxDistance) {
        this.distance = maxDistance;
    }

    public boolean isFinished() {
        // Becomes true only after update has set a stop time and the ramp-down time has passed.
        return stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > stopTime + elapsed;
    }

    public int getCurrX() {
        return currX;
    }

    public void computeScrollOffset() {
        // lastUpdate stays 0 until start2 runs.
        if (lastUpdate == 0) {
            throw new RuntimeException("Cannot compute scroll delta before calling start()");
        }

        long now = AnimationUtils.currentAnimationTimeMillis();
        float scale = easeOut(computeProgress(now));
        long timePassed = now - lastUpdate;
        lastUpdate = now;
        // E.g. scale 1, a 16 ms frame and velocity 1.5 px/ms give 24 px; the int cast truncates,
        // so any fractional part is lost each frame.
        float distance = scale * timePassed;
        currX = (int)(distance * velocityX);
        currY = (int)(distance * velocityY);
    }

    public int getCurrY() {
        return currY;
    }
}
