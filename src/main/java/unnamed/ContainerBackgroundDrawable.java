/*
 * Draws an ActionBarContainer's background from the container's own fields. When o_4 is true it
 * draws only oO_3. Otherwise it draws o_2 and then _0_4 on top, but the latter only if _0_3 is
 * true. Null drawables are skipped.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.ActionBarContainer;

public class ContainerBackgroundDrawable extends Drawable {
    public ContainerBackgroundDrawable(ActionBarContainer container) {
        this.container = container;
    }

    final ActionBarContainer container;

    @Override
    public void draw(Canvas canvas) {
        if (container.o_4) {
            if (container.oO_3 != null) {
                container.oO_3.draw(canvas);
            }
        } else {
            if (container.o_2 != null) {
                container.o_2.draw(canvas);
            }
            if (container._0_4 != null && container._0_3) {
                container._0_4.draw(canvas);
            }
        }
    }

    /**
     * Alpha and colour filters have no effect on this drawable.
     */
    @Override
    public void setAlpha(int alpha) {
        // Empty implementation
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // Empty implementation
    }

    @Override
    public int getOpacity() {
        // 0 is PixelFormat.UNKNOWN.
        return 0;
    }

}
