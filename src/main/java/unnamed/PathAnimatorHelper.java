/*
 * Chooses a PathAnimator once, when the class loads: ObjectPathAnimatorFactory on Lollipop (API
 * 21) and newer, PathAnimatorFallback on older releases. Every call to createPathAnimator is
 * passed to that choice.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Build;
import android.util.Property;

class PathAnimatorHelper {
    private static final PathAnimator impl;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            impl = new ObjectPathAnimatorFactory();
        } else {
            impl = new PathAnimatorFallback();
        }
    }

    static <T> ObjectAnimator createPathAnimator(T target, Property<T, PointF> property, Path path) {
        return impl.createAnimator(target, property, path);
    }
}
