/*
 * Exposes a view's top-left corner as an animatable PointF property. Setting it lays the view out
 * at the rounded point without changing its size. Reading it always returns null.
 */
package unnamed;

import android.graphics.PointF;
import android.util.Property;
import android.view.View;

final class ViewPositionProperty2 extends Property<View, PointF> {
    ViewPositionProperty2(Class type, String name) {
        super(type, name);
    }

    public PointF getPosition(View view) {
        return null;
    }

    public void setPosition(View view, PointF position) {
        // For example, with the point (10.6, 3.2) and a 100 by 50 view, the rounding gives x 11
        // and y 3. The view is then laid out at (11, 3, 111, 53).
        int x = Math.round(position.x);
        int y = Math.round(position.y);
        ViewLayoutHelper.layout(view, x, y, view.getWidth() + x, view.getHeight() + y);
    }

    @Override
    public PointF get(View object) {
        return getPosition(object);
    }

    @Override
    public void set(View object, PointF value) {
        setPosition(object, value);
    }
}
