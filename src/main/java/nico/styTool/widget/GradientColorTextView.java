/*
 * Draws its text alone, without the base class's drawing, centred in the view and filled with a
 * horizontal two-color gradient spanning the measured width.
 */
package nico.styTool.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import android.support.v7.widget.AppCompatTextView;

public final class GradientColorTextView extends AppCompatTextView {
    private Rect textBounds;
    public GradientColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.textBounds = new Rect();
    }
    protected void onDraw(Canvas canvas) {
        int viewWidth = this.getMeasuredWidth();
        Paint paint = this.getPaint();
        String textToDraw = this.getText().toString();
        paint.getTextBounds(textToDraw, 0, textToDraw.length(), this.textBounds);
        Shader gradient = new LinearGradient(0.0F, 0.0F, (float)viewWidth, 0.0F, new int[]{-5446, -4289719}, null, Shader.TileMode.REPEAT);
        paint.setShader(gradient);
        // Centred from measured text bounds: a 400 px view with 120 px-wide text starts at x 140,
        // and the baseline sits half the text height below the middle.
        canvas.drawText(textToDraw, (float)(this.getMeasuredWidth() / 2 - this.textBounds.width() / 2), (float)(this.getMeasuredHeight() / 2 + this.textBounds.height() / 2), paint);
    }
}
