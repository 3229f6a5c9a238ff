/*
 * Draws the drawable's current color as a filled circle with a shadow behind it and a white ring
 * around it, all sized from the canvas width.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;

public class CircleRingDrawable extends ColorDrawable {

    private float strokeWidth;
    /**
     * Built while strokeWidth is still 0; draw sets the real width before each use.
     */
    private Paint borderPaint = Paints.builder().with(Paint.Style.STROKE).with(strokeWidth).with(Color.WHITE).build();
    private Paint fillPaint = Paints.builder().with(Paint.Style.FILL).with(Color.TRANSPARENT).build();
    private Paint shadowPaint = Paints.builder().with(Paints.shadow(16)).build();

    public CircleRingDrawable() {
    }

    public CircleRingDrawable(int color) {
        super(color);
    }

    @Override
    public void draw(Canvas canvas) {
        // 清空
        canvas.drawColor(Color.TRANSPARENT);
        final int width = canvas.getWidth();
        float radius = width / 2F;
        // Ring thickness is one twelfth of the radius: a 96px-wide canvas gives radius 48 and
        // stroke 4.
        strokeWidth = radius / 12F;
        borderPaint.setStrokeWidth(strokeWidth);
        fillPaint.setColor(getColor());

        // Shadow and fill are inset by 1.5 strokes so they sit inside the ring, whose centre line
        // is one stroke in.
        canvas.drawCircle(radius, radius, radius - strokeWidth * 1.5F, shadowPaint);
        canvas.drawCircle(radius, radius, radius - strokeWidth * 1.5F, fillPaint);

        canvas.drawCircle(radius, radius, radius - strokeWidth, borderPaint);
    }

    @Override
    public void setColor(int color) {
        super.setColor(color);
        invalidateSelf();
    }
}
