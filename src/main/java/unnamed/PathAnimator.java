/*
 * Declares a factory that builds an ObjectAnimator moving a target's PointF property along a Path.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

interface PathAnimator {

    <T> ObjectAnimator createAnimator(T target, Property<T, PointF> mProperty, Path path);
}
