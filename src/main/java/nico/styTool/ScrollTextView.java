package nico.styTool;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose text runs across it like an LED banner: right to left on one line, or,
 * set to vertical, letter under letter from the bottom up; it moves by the speed (pixels a frame).
 */
public class ScrollTextView extends TextView {

    private int speed = 4;
    private boolean horizontal = true;
    private float offset;

    public ScrollTextView(Context context) {
        super(context);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
        offset = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getText().toString();
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        float lineHeight = paint.descent() - paint.ascent();
        float length;
        if (horizontal) {
            length = getWidth() + paint.measureText(text);
            float baseline = (getHeight() - lineHeight) / 2 - paint.ascent();
            canvas.drawText(text, getWidth() - offset, baseline, paint);
        } else {
            length = getHeight() + lineHeight * text.length();
            float top = getHeight() - offset;
            for (int i = 0; i < text.length(); i++) {
                String letter = text.substring(i, i + 1);
                float x = (getWidth() - paint.measureText(letter)) / 2;
                canvas.drawText(letter, x, top + i * lineHeight - paint.ascent(), paint);
            }
        }
        offset += speed;
        if (offset > length) {
            offset = 0;
        }
        postInvalidateOnAnimation();
    }
}
