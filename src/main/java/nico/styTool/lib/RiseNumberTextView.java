/*
 * Animates a text view's number from zero up to a target set by setTargetInt or setTargetFloat,
 * then calls an optional EndListener. start() picks an int or float ValueAnimator by animType.
 * Each frame's listener writes the animated value as text and, on the frame whose fraction reaches
 * 1, clears the running state and fires the callback. The state field blocks a second start()
 * while one animation runs, and the float path formats with the DecimalFormat built when the view
 * finishes inflating.
 */
package nico.styTool.lib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import android.support.v7.widget.AppCompatTextView;

import java.text.DecimalFormat;

import unnamed.EndListener;
import unnamed.NumberFormats;

public final class RiseNumberTextView extends AppCompatTextView {
    private static final int[] EMPTY_INTS = {};
    // State
    private int state = 0;
    private DecimalFormat decimalFormat;
    private float startValue;
    private float targetValue;
    private long duration = 1500L;
    private int animType = 2;
    private boolean isRunning() {
        return this.state == 1;
    }
    // Callback
    private EndListener endListener = null;
    // Animation updates (bound via lambdas in the start methods)
    private void updateIntText(ValueAnimator animation) {
        this.setText(animation.getAnimatedValue().toString());
        // Only the last frame reaches fraction 1, so the listener fires once per animation and
        // start() works again afterwards.
        if(animation.getAnimatedFraction() >= 1.0F) {
            this.state = 0;
            if (this.endListener != null) {
                this.endListener.onEnd();
            }
        }
    }
    private void startFloatAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(this.startValue, this.targetValue);
        animator.setDuration(this.duration);
        RiseNumberTextView self = this;
        animator.addUpdateListener((animationx) -> {
            self.updateFloatText(animationx);
        });
        animator.start();
    }
    private void updateFloatText(ValueAnimator animation) {
        this.setText(this.decimalFormat.format(Float.parseFloat(animation.getAnimatedValue().toString())));
        if(animation.getAnimatedFraction() >= 1.0F) {
            this.state = 0;
            if (this.endListener != null) {
                this.endListener.onEnd();
            }
        }
    }
    private void startIntAnimation() {
        // With setTargetInt(250) this runs from 0 to 250 over the default 1500 ms, showing whole
        // numbers.
        ValueAnimator animator = ValueAnimator.ofInt((int)this.startValue, (int)this.targetValue);
        animator.setDuration(this.duration);
        RiseNumberTextView self = this;
        animator.addUpdateListener((animation) -> {
            self.updateIntText(animation);
        });
        animator.start();
    }
    // View overrides
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.decimalFormat = new DecimalFormat(NumberFormats.get(""));
    }
    // Public API
    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public void setOnEnd(EndListener listener) {
        this.endListener = listener;
    }
    public void start() {
        if (!this.isRunning()) {
            this.state = 1;
            if (this.animType == 1) {
                this.startIntAnimation();
            } else {
                this.startFloatAnimation();
            }
        }
    }
    /**
     * Each target setter resets the start to 0 and returns this for chaining; a new target or
     * duration only affects the next start().
     */
    public RiseNumberTextView setTargetFloat(float target) {
        this.targetValue = target;
        this.animType = 2;
        this.startValue = 0.0F;
        return this;
    }
    public RiseNumberTextView setTargetInt(int target) {
        this.targetValue = (float)target;
        this.animType = 1;
        this.startValue = 0.0F;
        return this;
    }
    public RiseNumberTextView setDuration(long duration) {
        this.duration = duration;
        return this;
    }
}
