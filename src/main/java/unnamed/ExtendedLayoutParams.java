/*
 * Layout params that add per-child flags and ordering values on top of WeightedLayoutParams; the
 * annotated fields are exported to Android's view debugging.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewDebug;
import android.view.ViewGroup;

public class ExtendedLayoutParams extends WeightedLayoutParams {
    public boolean pinned;
    @ViewDebug.ExportedProperty
    public boolean isDefault;
    @ViewDebug.ExportedProperty
    public int order;
    @ViewDebug.ExportedProperty
    public boolean expanded;
    @ViewDebug.ExportedProperty
    public int position;
    @ViewDebug.ExportedProperty
    public boolean hidden;

    public ExtendedLayoutParams(int i, int i2) {
        super(i, i2);
        isDefault = false;
    }

    /**
     * Only the superclass reads the XML attributes; the added fields keep their defaults of false
     * or 0.
     */
    public ExtendedLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ExtendedLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    /**
     * Of this class's own fields only isDefault is copied; the rest start at false or 0.
     */
    public ExtendedLayoutParams(ExtendedLayoutParams extendedLayoutParams) {
        super(extendedLayoutParams);
        isDefault = extendedLayoutParams.isDefault;
    }
}
