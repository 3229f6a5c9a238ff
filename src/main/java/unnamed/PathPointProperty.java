/*
 * Wraps a PointF property so that an animator can drive it with a single Float fraction. Each set
 * turns the fraction into a distance along the path, looks up the point there with PathMeasure,
 * and writes that point into the wrapped property. get returns only the last fraction that was
 * set, not a value read back from the target.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.util.Property;

class PathPointProperty<T> extends Property {
    private final PathMeasure pathMeasure;
    private final float pathLength;
    private final float[] position = new float[2];//路径参数传递用
    /**
     * The same PointF is passed to the target on every set, so a target that keeps the reference
     * will see later positions.
     */
    private final PointF tempPoint = new PointF();
    private final Property<T, PointF> target;
    private float fraction;

    PathPointProperty(Property<T, PointF> property, Path path) {
        // Declared as a Float property under the wrapped property's name, so animators see a
        // fraction, not a point.
        super(Float.class, property.getName());
        this.target = property;
        // forceClosed is false, so the path's length is measured as drawn.
        this.pathMeasure = new PathMeasure(path, false);
        this.pathLength = pathMeasure.getLength();
    }

    @Override
    public Object get(Object object) {
        return getFraction((T) object);
    }

    public Float getFraction(T item) {
        return fraction;
    }

    public void setFraction(T item, Float fraction) {
        this.fraction = fraction;
        // For a path of length 200 and fraction 0.25 the lookup is at distance 50; PathMeasure
        // pins distances outside 0 to length to the nearest end. The tangent is not requested.
        this.pathMeasure.getPosTan(pathLength * fraction, position, null);//用fraction乘以pathLength获得相应的路径长度，并且获取出参数
        float x = position[0];
        float y = position[1];
        tempPoint.x = x;
        tempPoint.y = y;
        target.set(item, tempPoint);
    }

    @Override
    public void set(Object object, Object obj2) {
        // A null value throws NullPointerException when it is unboxed for the multiplication.
        setFraction((T) object, (Float) obj2);
    }
}
