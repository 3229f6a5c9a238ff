/*
 * Contract for building an animation values holder for a PointF property from a Path.
 */
package unnamed;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

interface PathValuesFactory {

    PropertyValuesHolder createValues(Property<?, PointF> property, Path path);
}
