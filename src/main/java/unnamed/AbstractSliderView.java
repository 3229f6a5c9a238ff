/*
 * Base for a horizontal slider that keeps a value from 0 to 1 and draws it through two offscreen
 * bitmaps. The first is a bar bitmap painted by the subclass's drawBackground; the second is a
 * full-size buffer into which onDraw copies the bar and the subclass's thumb before copying the
 * buffer to the screen. onSizeChanged calls updateDimensions, which reads the margin and bar
 * height from resources, creates the bitmaps if the bar bitmap is missing, and repaints the bar.
 * Touch down and move set the value from the x position relative to the bar, and touch up reports
 * the value to both the subclass and the listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

import nico.styTool.R;

public abstract class AbstractSliderView extends View {
    /**
     * Horizontal inset of the thumb track in pixels; updateDimensions replaces it with a resource
     * value.
     */
    protected int margin = 20;
    protected int barHeight = 5;
    /**
     * The x at which the bar bitmap is drawn and from which touches are measured; updateDimensions
     * sets it equal to margin.
     */
    protected int leftOffset;
    /**
     * Current position, kept within 0..1 by onTouchEvent; it starts at 1, which puts the thumb at
     * the right end of the track.
     */
    protected float value = 1f;
    protected Bitmap barBitmap;
    protected Canvas barCanvas;
    protected Bitmap buffer;
    protected Canvas bufferCanvas;

    protected OnValueChangedListener valueListener;

    public AbstractSliderView(Context context) {
        super(context);
    }

    /**
     * The bar is recreated on every call at view width minus twice leftOffset by barHeight, so
     * that width must be positive or Bitmap.createBitmap throws. The buffer is reallocated, and
     * the old one recycled, only when its size differs from the view's.
     */
    protected void createBitmaps() {
        final int width = getWidth();
        final int height = getHeight();

        barBitmap = Bitmap.createBitmap(
                width - 2 * leftOffset, barHeight, Bitmap.Config.ARGB_8888);
        barCanvas = new Canvas(barBitmap);

        if (buffer == null || buffer.getWidth() != width || buffer.getHeight() != height) {
            if (buffer != null) {
                buffer.recycle();
            }
            buffer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bufferCanvas = new Canvas(buffer);
        }
    }

    protected int dimenPx(int id) {
        return getResources().getDimensionPixelSize(id);
    }

    protected void updateDimensions() {
        margin = dimenPx(R.dimen.bv);
        barHeight = dimenPx(R.dimen.bu);
        leftOffset = margin;

        // Bitmaps are created only while the bar bitmap is still null, so a later size change
        // keeps the existing bar bitmap at its first size.
        if (barBitmap == null) {
            createBitmaps();
        }

        drawBackground(barCanvas);
        invalidate();
    }

    protected abstract void drawBackground(Canvas canvas);

    protected abstract void drawThumb(Canvas canvas, float posX, float posY);

    protected abstract void onValueChanged(float value);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (barBitmap == null || bufferCanvas == null) {
            return;
        }

        // Clear the whole buffer to transparent so the thumb from the previous frame does not
        // remain.
        bufferCanvas.drawColor(0, PorterDuff.Mode.CLEAR);

        // Centre the bar vertically using integer division: a view height of 60 and a bar height
        // of 5 give a top of 27.
        bufferCanvas.drawBitmap(
                barBitmap, leftOffset, (getHeight() - barBitmap.getHeight()) / 2, null);

        // Map the value across the track: with a width of 300 and a margin of 20, a value of 0.5
        // gives 20 + 0.5 * 260 = 150.
        float px = margin + (float) value * (getWidth() - 2 * margin);
        float py = getHeight() / 2f;
        drawThumb(bufferCanvas, px, py);

        canvas.drawBitmap(buffer, 0, 0, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = 0, height = 0;
        // AT_MOST is handled like EXACTLY, so the view takes all the space it is offered.
        switch (MeasureSpec.getMode(widthMeasureSpec)) {
            case MeasureSpec.EXACTLY:
            case MeasureSpec.AT_MOST:
                width = MeasureSpec.getSize(widthMeasureSpec);
                break;
            case MeasureSpec.UNSPECIFIED:
                // the spec itself carries the size when no mode bits are set
                width = widthMeasureSpec;
                break;
        }

        switch (MeasureSpec.getMode(heightMeasureSpec)) {
            case MeasureSpec.EXACTLY:
            case MeasureSpec.AT_MOST:
                height = MeasureSpec.getSize(heightMeasureSpec);
                break;
            case MeasureSpec.UNSPECIFIED:
                height = heightMeasureSpec;
                break;
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        updateDimensions();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean refresh = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_DOWN:
                // Before the bar bitmap exists the touch is ignored and no redraw is requested.
                if (barBitmap != null) {
                    // The value is the touch x measured from the bar's left edge divided by the
                    // bar width, then clamped: with leftOffset 20 and bar width 260, an x of 85
                    // gives 0.25.
                    value = (event.getX() - leftOffset) / barBitmap.getWidth();
                    value = Math.max(0, Math.min(value, 1f));
                    onValueChanged(value);
                } else {
                    refresh = false;
                }
                break;
            // Only the release notifies the external listener, and the subclass hook is called
            // once more with the final value.
            case MotionEvent.ACTION_UP:
                onValueChanged(value);
                if (valueListener != null) {
                    valueListener.onValueChanged(value);
                }
                break;
            default:
                refresh = false;
        }
        if (refresh) invalidate();
        // Returning true for every action consumes the gesture, so the view keeps receiving move
        // and up events after down.
        return true;
    }

    public void setOnValueChangedListener(OnValueChangedListener valueListener) {
        this.valueListener = valueListener;
    }
}
