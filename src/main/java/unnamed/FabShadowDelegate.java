/*
 * Adapts a FloatingActionButton to the DrawableHolder interface by forwarding each call to the
 * button's own fields and methods.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.support.design.widget.FloatingActionButton;

public class FabShadowDelegate implements DrawableHolder {

    final FloatingActionButton fab;

    public FabShadowDelegate(FloatingActionButton fab) {
        this.fab = fab;
    }

    @Override
    public void setBackground(Drawable drawable) {
        FloatingActionButton.o(fab, drawable);
    }

    @Override
    public boolean isEnabledState() {
        return fab.o_6;
    }

    @Override
    public float getScale() {
        // Half the button's size dimension, e.g. 28 for a 56-pixel button.
        return ((float) fab.getSizeDimension()) / 2.0f;
    }

    @Override
    public void setPadding(int l, int t, int r, int b) {
        // The raw insets are stored in fab.o_3, while the padding applied adds fab.o to every
        // side.
        fab.o_3.set(l, t, r, b);
        fab.setPadding(l + fab.o, t + fab.o, r + fab.o, b + fab.o);
    }
}
