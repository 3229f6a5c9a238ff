/*
 * Interface that every StrokeStyler method takes as its target. It exposes a card view, its
 * background drawable, two padding flags, and setters for minimum size and shadow padding.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface SwipeItem {

    boolean getUseCompatPadding();

    boolean getPreventCornerOverlap();

    Drawable getCardBackground();

    View getCardView();

    void setMinWidthHeight(int i, int i2);

    void setShadowPadding(int i, int i2, int i3, int i4);

    void setCardBackground(Drawable drawable);
}
