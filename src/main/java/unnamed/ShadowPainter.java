/*
 * Strategy that draws a rounded rectangle of the given bounds and radius with the supplied paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

interface ShadowPainter {
    void draw(Canvas canvas, RectF rect, float radius, Paint paint);
}
