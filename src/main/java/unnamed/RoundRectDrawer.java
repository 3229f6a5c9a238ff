/*
 * ShadowPainter that draws the given bounds as a rounded rectangle, using the same corner radius
 * on both axes and the supplied paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

class RoundRectDrawer implements ShadowPainter {

    final RoundRectInstaller owner;

    RoundRectDrawer(RoundRectInstaller owner) {
        this.owner = owner;
    }

    @Override
    public void draw(Canvas canvas, RectF bounds, float cornerRadius, Paint paint) {
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
    }
}
