/*
 * Ease-out quintic curve (t-1)^5+1; for example t=0.5 gives 0.96875, and f(1)=1.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class EaseOutQuintInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float t) {
        float t1 = t - 1.0F;
        return t1 * t1 * t1 * t1 * t1 + 1.0F;
    }
}
