/*
 * Dot layout that draws concentric rings of coloured circles like PolarDotLayout, but every circle
 * has the same radius, host.radius minus host.dotRadius. It places dotsOnRing dots on each ring
 * with no cap on that count. Each dot's position and HSV colour go into the dots list, updating
 * existing entries and appending new ones.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;

public class RingDotLayout extends AbstractDotLayout {

    private Paint dotPaint = DotPaintFactory.get().newPaint();
    private float[] hsv = new float[3];

    public RingDotLayout() {
        super();
    }

    @Override
    public void drawDots() {
        int index = 0;
        int size = dots.size();
        float centerX = host.canvas.getWidth() / 2f;

        final int ringCount = host.count;
        final float angle = host.span;

        for (int ring = 0; ring < ringCount; ring++) {
            // Distance grows linearly: ring r of count sits at r/(count-1) of the span, so the
            // last ring lies exactly at the span.
            final float distance = (float) ring / (ringCount - 1) * angle;

            final float dotRadius = host.radius;

            final int dotCount = dotsOnRing(distance, dotRadius);
            // Rings with an even index are rotated by half the dot spacing, which staggers them
            // against their neighbours.
            final int offset = (ring + 1) % 2;
            for (int dot = 0; dot < dotCount; dot++) {
                final double phi = 2 * Math.PI * (double) dot / dotCount + Math.PI / dotCount * offset;
                final float px = (float) (distance * Math.cos(phi)) + centerX;
                final float py = (float) (distance * Math.sin(phi)) + centerX;

                // Hue follows the angle, so a dot at phi = PI/2 gets hue 90, and saturation is
                // distance divided by span.
                hsv[0] = (float) (phi * 180f / Math.PI);
                hsv[1] = distance / angle;
                hsv[2] = host.brightness;

                dotPaint.setColor(Color.HSVToColor(hsv));
                dotPaint.setAlpha(getAlpha());
                host.canvas.drawCircle(px, py, dotRadius - host.dotRadius, dotPaint);

                if (index >= size) {
                    dots.add(new Dot(px, py, hsv));
                } else {
                    dots.get(index).update(px, py, hsv);
                }
                index++;
            }
        }
    }
}
