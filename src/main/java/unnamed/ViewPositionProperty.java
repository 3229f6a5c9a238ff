/*
 * Animation Property for a View's top-left corner. set rounds a PointF to whole pixels and sets
 * the view's bounds with right and bottom kept, so the view resizes; get forwards to getPosition.
 */
package unnamed;

import android.graphics.PointF;
import android.util.Property;
import android.view.View;

final class ViewPositionProperty extends Property {
    ViewPositionProperty(Class cls, String str) {
        super(cls, str);
    }

    @Override
    public Object get(Object obj) {
        return getPosition((View) obj);
    }

    public PointF getPosition(View view) {
        return null;
    }

    public void setPosition(View view, PointF pointF) {
        // For example, (10.6, 20.4) becomes left 11 and top 20.
        ViewLayoutHelper.setBounds(view, Math.round(pointF.x), Math.round(pointF.y), view.getRight(), view.getBottom());
    }

    @Override
    public void set(Object obj, Object obj2) {
        setPosition((View) obj, (PointF) obj2);
    }
}
