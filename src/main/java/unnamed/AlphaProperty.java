/*
 * Exposes a view's alpha as an android.util.Property for animators; get and set pass through
 * getAlpha and setAlpha, which delegate to AlphaHelper.
 */
package unnamed;

import android.util.Property;
import android.view.View;

final class AlphaProperty extends Property<View, Float> {
    AlphaProperty(Class<Float> type, String name) {
        super(type, name);
    }

    @Override
    public Float get(View object) {
        return getAlpha(object);
    }

    @Override
    public void set(View object, Float value) {
        setAlpha(object, value);
    }

    public Float getAlpha(View view) {
        return AlphaHelper.getAlpha(view);
    }

    public void setAlpha(View view, Float value) {
        // Unboxing with floatValue throws NullPointerException if value is null.
        AlphaHelper.setAlpha(view, value.floatValue());
    }
}
