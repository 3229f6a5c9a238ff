/*
 * Custom view that draws a ring of short tick marks around its center, one every lineLevel
 * degrees. init sets pixel defaults from dp values, and onMeasure sizes the view from them when it
 * is not given an exact size. onSizeChanged caches the size and derives the tick position and the
 * bounding rectangles. onDraw rotates a single vertical tick around the center. Each setter
 * updates one property and the geometry that depends on it, then redraws, and also requests layout
 * when the measured size changes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

public class SunDialView extends View {

    private int viewWidth, viewHeight, lineLevel, lineColor;
    private int lineTop, lineLeft, lineBottom;

    private int lineWidth, lineHeight, sunMargin, sunRadius;

    private Paint linePaint;
    private DrawFilter drawFilter;
    private Rect sunBounds;
    private RectF sunOval;

    private final static String TAG = "";

    public SunDialView(Context context) {
        this(context, null);
    }

    public SunDialView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SunDialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        Log.i(TAG, StringDecoder.decode(new byte[]{}, ""));
        // toPx truncates, so at density 1.5 a 1dp width becomes 1px rather than 1.5.
        lineWidth = toPx(1);
        lineHeight = toPx(3);
        sunMargin = toPx(6);
        sunRadius = toPx(12);
        lineColor = Color.RED;
        lineLevel = 30;
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setStrokeWidth(lineWidth);
        // Adds anti-aliasing and bitmap filtering to everything drawn on the canvas in onDraw, and
        // clears no flags.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        sunBounds = new Rect();
        sunOval = new RectF();
    }

    private void drawTicks(Canvas canvas){
        // Runs from 0 through 360 inclusive, so with lineLevel 30 ticks are drawn at 13 angles,
        // with 0 and 360 overlapping. A lineLevel of 0 throws ArithmeticException.
        for(int i = 0; i <= 360; i++){
            if (i % lineLevel == 0){
                // save and restore undo each rotation, so every tick is rotated from the upright
                // position rather than from the previous tick.
                canvas.save();
                canvas.rotate(i, viewWidth / 2, viewHeight / 2);
                canvas.drawLine(lineLeft, lineTop, lineLeft, lineBottom, linePaint);
                canvas.restore();
            }
        }
    }

    public int toPx(int dip){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.setDrawFilter(drawFilter);
        super.onDraw(canvas);

        drawTicks(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.i(TAG, StringDecoder.decode(new byte[]{}, ""));
        int wSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int hSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // Unless the size is exact, each side is the padding plus twice sunRadius + sunMargin +
        // lineHeight; at density 1 that is (12 + 6 + 3) * 2 = 42px.
        setMeasuredDimension(wSpecMode == MeasureSpec.EXACTLY ? wSpecSize : getPaddingLeft() + getPaddingRight() + (sunRadius + sunMargin + lineHeight) * 2,
                hSpecMode == MeasureSpec.EXACTLY ? hSpecSize : getPaddingTop() + getPaddingBottom() + (sunRadius + sunMargin + lineHeight) * 2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.i(TAG, StringDecoder.decode(new byte[]{}, "") + w + StringDecoder.decode(new byte[]{}, "") + h);
        viewWidth = w;
        viewHeight = h;
        lineLeft = w / 2 - lineWidth/2;
        // The tick starts sunRadius + sunMargin above the center and extends lineHeight toward it.
        lineTop = h / 2 - sunRadius - sunMargin;
        lineBottom = lineTop + lineHeight;
        sunBounds.left = w / 2 - sunRadius - sunMargin;
        sunBounds.right = w / 2 + sunRadius + sunMargin;
        sunBounds.top = viewHeight / 2 - sunRadius - sunMargin;
        sunBounds.bottom = viewHeight / 2 + sunRadius + sunMargin;
        sunOval.left = w / 2 - sunRadius / 2;
        sunOval.right = w / 2 + sunRadius / 2;
        sunOval.top = viewHeight / 2 - sunRadius / 2;
        sunOval.bottom = viewHeight / 2 + sunRadius / 2;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        linePaint.setColor(lineColor);
        invalidate();
    }

    public void setLineHeight(int dip) {
        this.lineHeight = toPx(dip);
        // Replaces the 6dp default margin with twice the tick length. requestLayout follows
        // because both values feed onMeasure.
        sunMargin = 2 * lineHeight;
        // Uses the cached viewHeight, which is 0 before the first onSizeChanged; onSizeChanged
        // recomputes these values then.
        lineTop = viewHeight / 2 - sunRadius - sunMargin;
        lineBottom = lineTop + lineHeight;
        requestLayout();
        invalidate();
    }

    public void setLineLevel(int lineLevel) {
        this.lineLevel = lineLevel;
        invalidate();
    }

    public void setLineWidth(int dip) {
        this.lineWidth = toPx(dip);
        linePaint.setStrokeWidth(lineWidth);
        lineLeft = viewWidth / 2 - lineWidth / 2;
        // No requestLayout here, because the measured size does not depend on the line width.
        invalidate();
    }

    public void setSunRadius(int dip) {
        this.sunRadius = toPx(dip);
        lineTop = viewHeight / 2 - sunRadius - sunMargin;
        lineBottom = lineTop + lineHeight;
        requestLayout();
        invalidate();
    }
}
