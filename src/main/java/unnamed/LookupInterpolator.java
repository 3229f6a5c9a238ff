/*
 * Maps input linearly across an evenly spaced value table supplied by a subclass. Inputs at or
 * beyond the ends return exactly 0 or 1.
 */
package unnamed;

import android.view.animation.Interpolator;

abstract class LookupInterpolator implements Interpolator {
    private final float[] values;
    private final float step;

    protected LookupInterpolator(float[] values) {
        this.values = values;
        step = 1f / (this.values.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1f) {
            return 1f;
        } else if (input <= 0f) {
            return 0f;
        }
        // Capping at length-2 keeps index+1 in range; e.g. with 5 values (step 0.25), input 0.6
        // gives index 2 and tween factor 0.4, so the result is
        // values[2]+0.4*(values[3]-values[2]).
        int index = Math.min((int) (input * (values.length - 1)), values.length - 2);

        // Calc fraction between position v1 and v2.
        float v1Time = index * step;
        float tweenTime = input - v1Time;
        float tweenFactor = tweenTime / step;
        return values[index] + tweenFactor * (values[index + 1] - values[index]);
    }
}
