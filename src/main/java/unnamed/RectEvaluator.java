/*
 * TypeEvaluator that linearly interpolates each edge of a Rect between the start and end values
 * for an animation fraction.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

class RectEvaluator implements TypeEvaluator {
    private Rect reusedRect;

    RectEvaluator() {
        super();
    }

    @Override
    public Object evaluate(float f, Object obj, Object obj2) {
        return interpolate(f, (Rect) obj, (Rect) obj2);
    }

    public Rect interpolate(float f, Rect rect, Rect rect2) {
        // Each edge is start plus the scaled difference cut to an int: with f 0.5, left going from
        // 0 to 10 gives 5, and left going from 0 to -3 gives -1, because the cast rounds toward
        // zero.
        int i = rect.left + (int) ((rect2.left - rect.left) * f);
        int i2 = rect.top + (int) ((rect2.top - rect.top) * f);
        int i3 = rect.right + (int) ((rect2.right - rect.right) * f);
        int i4 = rect.bottom + (int) ((rect2.bottom - rect.bottom) * f);
        // While reusedRect is null, each call returns a new Rect; otherwise the same instance is
        // overwritten each time, so a caller must not keep it.
        if (this.reusedRect == null) {
            return new Rect(i, i2, i3, i4);
        }
        this.reusedRect.set(i, i2, i3, i4);
        return this.reusedRect;
    }
}
