/*
 * Builds PropertyValuesHolder objects that move a PointF property along a Path. The static
 * initializer picks the implementation once: PathPropertyValuesFactory on API 21 and later,
 * LegacyPathValuesFactory below that.
 */
package unnamed;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Build;
import android.util.Property;

class PathAnimatorFactory {
    private static final PathValuesFactory factory;

    static {
        if (Build.VERSION.SDK_INT >= 21) {
            factory = new PathPropertyValuesFactory();
        } else {
            factory = new LegacyPathValuesFactory();
        }
    }

    static PropertyValuesHolder createPropertyValuesHolder(Property<?, PointF> property, Path path) {
        return factory.createValues(property, path);
    }
}
