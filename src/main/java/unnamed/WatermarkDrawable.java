package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import java.util.List;

/**
 * A background of watermark text: the lines, turned by the given angle, repeated over the whole bounds.
 */
public class WatermarkDrawable extends Drawable {

    final List<String> lines;
    final int angle;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WatermarkDrawable(Context context, List<String> lines, int angle, int textSizeSp) {
        this.lines = lines;
        this.angle = angle;
        paint.setColor(Color.argb(0x40, 0x80, 0x80, 0x80));
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                context.getResources().getDisplayMetrics()));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float lineHeight = paint.getFontSpacing();
        float blockWidth = 0;
        for (String line : lines) {
            blockWidth = Math.max(blockWidth, paint.measureText(line));
        }
        float stepX = blockWidth + lineHeight * 2;
        float stepY = lineHeight * (lines.size() + 2);
        // the turned text must also cover the corners: draw over the bounds' diagonal
        float reach = (float) Math.hypot(bounds.width(), bounds.height());
        canvas.save();
        canvas.rotate(angle, bounds.exactCenterX(), bounds.exactCenterY());
        for (float y = bounds.exactCenterY() - reach; y < bounds.exactCenterY() + reach; y += stepY) {
            for (float x = bounds.exactCenterX() - reach; x < bounds.exactCenterX() + reach; x += stepX) {
                for (int i = 0; i < lines.size(); i++) {
                    canvas.drawText(lines.get(i), x, y + lineHeight * (i + 1), paint);
                }
            }
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
