/*
 * Dot layout that draws concentric rings of coloured circles on the host's canvas and records each
 * dot's position and HSV colour in the dots list. Existing list entries are reused and new ones
 * are appended as needed. Ring distance grows linearly from 0 to host.span, and the drawn circle
 * size varies across rings around host.radius. Hue follows each dot's angle, while saturation
 * follows its distance from the centre.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;

public class PolarDotLayout extends AbstractDotLayout {
    private float spacingFactor = 1.2f;
    private Paint dotPaint = DotPaintFactory.get().newPaint();
    private float[] hsv = new float[3];

    public PolarDotLayout() {
        super();
    }

    @Override
    public void drawDots() {
        int index = 0;
        int size = dots.size();
        float centerX = host.canvas.getWidth() / 2f;

        final int ringCount = host.count;
        final float radius = host.dotRadius;
        final float angle = host.span;

        final float h = host.radius;

        for (int ring = 0; ring < ringCount; ring++) {
            // Ring distance from the centre: with a count of 5 and a span of 100, ring 2 sits at
            // 2/4 * 100 = 50.
            final float distance = (float) ring / (ringCount - 1) * angle;

            // Ring 0 gets no offset, while every other ring shifts by (ring - count/2)/count of
            // spacingFactor times the radius. For example, with a count of 4 and a radius of 10,
            // ring 1 gets -0.25 * 12 = -3, so v becomes 7.
            float offset = ring != 0 ? ((float) ring - (float) ringCount / 2f) / ringCount * (spacingFactor * h) : 0f;
            float v = h + offset;

            // dotRadius is floored at host.dotRadius + 1.5, so the drawn radius v, found by
            // subtracting host.dotRadius again, is never below 1.5.
            final float dotRadius = Math.max(radius + 1.5f, v);
            v = dotRadius - radius;

            // The dot count per ring comes from dotsOnRing and is capped at twice the ring count.
            final int dotCount = Math.min(dotsOnRing(distance, dotRadius), ringCount * 2);
            // Rings with an even index get offset2 = 1 and are rotated by half the angle between
            // neighbouring dots.
            final int offset2 = (ring + 1) % 2;
            for (int dot = 0; dot < dotCount; dot++) {
                final double phi = Math.PI / dotCount * offset2 + 2 * Math.PI * (double) dot / dotCount;
                final float px = (float) (distance * Math.cos(phi)) + centerX;
                final float py = (float) (distance * Math.sin(phi)) + centerX;

                // Hue in degrees is the dot's angle, saturation runs from 0 at the centre to 1 on
                // the outermost ring, and brightness comes from host.brightness.
                hsv[0] = (float) (phi * 180f / Math.PI);
                hsv[1] = distance / angle;
                hsv[2] = host.brightness;

                dotPaint.setColor(Color.HSVToColor(hsv));
                dotPaint.setAlpha(getAlpha());
                host.canvas.drawCircle(px, py, v, dotPaint);

                // List entries past the current size are appended, and existing ones are updated
                // in place; surplus entries from an earlier, larger layout stay in the list.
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
