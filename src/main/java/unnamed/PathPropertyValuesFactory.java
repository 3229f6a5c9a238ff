/*
 * Creates a PropertyValuesHolder that animates a PointF property along a Path, passing null as the
 * type converter.
 */
package unnamed;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

class PathPropertyValuesFactory implements PathValuesFactory {
    @Override
    public PropertyValuesHolder createValues(Property<?, PointF> property, Path path) {
        return PropertyValuesHolder.ofObject(property, null, path);
    }
}
