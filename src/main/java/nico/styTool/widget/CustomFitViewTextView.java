/*
 * Shrinks its text size while drawing when the trimmed text is wider than the width last offered
 * in onMeasure, never below a minimum read from the layout attributes (10 px by default).
 */
package nico.styTool.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import android.support.v7.widget.AppCompatTextView;
import nico.styTool.R;

public final class CustomFitViewTextView extends AppCompatTextView {
    private int maxWidth;
    private float minTextSize = 10;
    public CustomFitViewTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public CustomFitViewTextView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        readAttributes(context, attrs);
    }
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomFitViewTextView);
        minTextSize = attributes.getDimension(0, minTextSize);
        attributes.recycle();
    }
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        TextPaint textPaint = getPaint();
        float textSize = getTextSize();
        float textWidth = textPaint.measureText(getText().toString().trim());
        if (textWidth > maxWidth) {
            // textWidth/textSize is the width per pixel of size: a max of 300, a width of 450 and
            // a size of 30 give 300/15 = 20. The new size lets the next draw fit, and the size is
            // never raised again.
            float calculatedSize = maxWidth / (textWidth / textSize);
            calculatedSize = calculatedSize < minTextSize ? minTextSize : calculatedSize;
            setTextSize(TypedValue.COMPLEX_UNIT_PX, calculatedSize);
        }
    }
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The full spec size, padding included, is the width the text must fit.
        maxWidth = View.MeasureSpec.getSize(widthMeasureSpec);
    }
}
