/*
 * Image view that draws its picture cropped into a circle, with an optional fill disc behind it
 * and a ring border around it. Every image setter turns the content into a Bitmap, and setupShader
 * builds a clamped BitmapShader and the circle geometry from the view size. updateShaderMatrix
 * scales and centres the bitmap to cover the image bounds, and onDraw paints up to three
 * concentric circles. setupShader is deferred until initView marks the view ready and reruns on
 * size, border width and overlay changes, while colour setters only repaint.
 */
package nico.styTool;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import unnamed.StringDecoder;


public class CircleImageView extends AppCompatImageView {
    private static final ScaleType defaultScaleType = ScaleType.CENTER_CROP;
    private static final Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    /**
     * Area the bitmap is fitted into: the whole view when borderOverlay is set, otherwise the view
     * inset by borderWidth on every side.
     */
    private final RectF imageBounds;
    private final RectF borderBounds;
    private final Matrix shaderMatrix;
    private final Paint imagePaint;
    private final Paint borderPaint;
    private final Paint fillPaint;
    /**
     * -16777216 is 0xFF000000, the ARGB value of Color.BLACK, used as the default ring colour.
     */
    private int borderColor;
    private int borderWidth;
    /**
     * 0 means no fill, and onDraw skips the fill disc for it.
     */
    private int fillColor;
    private Bitmap image;
    private BitmapShader shader;
    private int bitmapWidth;
    private int bitmapHeight;
    private float imageRadius;
    private float borderRadius;
    private ColorFilter colorFilter;
    /**
     * Superclass constructors can call the overridden image setters before this class's
     * constructor body runs, while the paints and rects are still null. setupShader then only sets
     * setupPending, and initView replays the setup once isReady is true.
     */
    private boolean isReady;
    private boolean setupPending;
    private boolean borderOverlay;

    public CircleImageView(Context context) {
        super(context);
        this.imageBounds = new RectF();
        this.borderBounds = new RectF();
        this.shaderMatrix = new Matrix();
        this.imagePaint = new Paint();
        this.borderPaint = new Paint();
        this.fillPaint = new Paint();
        this.borderColor = -16777216;
        this.borderWidth = 0;
        this.fillColor = 0;
        this.initView();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.imageBounds = new RectF();
        this.borderBounds = new RectF();
        this.shaderMatrix = new Matrix();
        this.imagePaint = new Paint();
        this.borderPaint = new Paint();
        this.fillPaint = new Paint();
        this.borderColor = -16777216;
        this.borderWidth = 0;
        this.fillColor = 0;
        // Styleable values are read by index (2 border width, 0 border colour, 1 overlay flag, 3
        // fill colour), so these must match the entry order of the CircleImageView styleable.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyleAttr, 0);
        this.borderWidth = a.getDimensionPixelSize(2, 0);
        this.borderColor = a.getColor(0, -16777216);
        this.borderOverlay = a.getBoolean(1, false);
        this.fillColor = a.getColor(3, 0);
        a.recycle();
        this.initView();
    }

    /**
     * A BitmapDrawable returns its own bitmap, and a ColorDrawable, which has no intrinsic size,
     * is rendered into 2x2. Any other drawable is drawn at its intrinsic size, and that is -1 for
     * drawables without one. createBitmap then throws, and the catch turns this into null, so the
     * view draws nothing.
     */
    private Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else {
            try {
                Bitmap bitmap;
                if (drawable instanceof ColorDrawable) {
                    bitmap = Bitmap.createBitmap(2, 2, bitmapConfig);
                } else {
                    bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), bitmapConfig);
                }

                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                return bitmap;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    private void initView() {
        // Goes to super.setScaleType directly because this class's override only validates and
        // never passes the value on.
        super.setScaleType(defaultScaleType);

        this.isReady = true;
        if (this.setupPending) {
            this.setupShader();
            this.setupPending = false;
        }

    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.setupShader();
    }

    /**
     * Returns without work while width and height are both zero, and onSizeChanged calls it again
     * once the view is laid out. With no image it only invalidates, so onDraw paints nothing.
     */
    private void setupShader() {
        if (!this.isReady) {
            this.setupPending = true;
        } else if (this.getWidth() == 0 && this.getHeight() == 0) {
        } else if (this.image == null) {
            this.invalidate();
        } else {
            this.shader = new BitmapShader(this.image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            this.imagePaint.setAntiAlias(true);
            this.imagePaint.setShader(this.shader);
            this.borderPaint.setStyle(Paint.Style.STROKE);
            this.borderPaint.setAntiAlias(true);
            this.borderPaint.setColor(this.borderColor);
            this.borderPaint.setStrokeWidth((float) this.borderWidth);
            this.fillPaint.setStyle(Paint.Style.FILL);
            this.fillPaint.setAntiAlias(true);
            this.fillPaint.setColor(this.fillColor);
            this.bitmapHeight = this.image.getHeight();
            this.bitmapWidth = this.image.getWidth();
            this.borderBounds.set(0.0F, 0.0F, (float) this.getWidth(), (float) this.getHeight());
            // A stroke is centred on its path, so the border width is taken off before halving to
            // keep the whole ring inside the view: a 100x80 view with a 4 px border gives
            // min(76/2, 96/2) = 38.
            this.borderRadius = Math.min((this.borderBounds.height() - (float) this.borderWidth) / 2.0F, (this.borderBounds.width() - (float) this.borderWidth) / 2.0F);
            this.imageBounds.set(this.borderBounds);
            if (!this.borderOverlay) {
                // With no overlay the picture sits inside the ring: the same 100x80 view becomes
                // 92x72 image bounds with imageRadius 36, meeting the ring's inner edge at 38 - 2.
                this.imageBounds.inset((float) this.borderWidth, (float) this.borderWidth);
            }

            this.imageRadius = Math.min(this.imageBounds.height() / 2.0F, this.imageBounds.width() / 2.0F);
            this.updateShaderMatrix();
            this.invalidate();
        }
    }

    /**
     * Centre-crop fit: the cross-multiplied test asks, without dividing, whether the bitmap is
     * relatively wider than the bounds. If so it matches height and centres the overflowing width
     * with a negative dx; otherwise it matches width and centres with dy. Example: a 200x100
     * bitmap into 92x72 bounds gives 200*72 > 92*100, so scale is 0.72, the scaled width is 144
     * and dx is (92-144)/2 = -26.
     */
    private void updateShaderMatrix() {
        float scale = 0.0F;
        float dx = 0.0F;
        float dy = 0.0F;
        // Reset to identity so scales from an earlier setup do not accumulate.
        this.shaderMatrix.set((Matrix) null);
        if ((float) this.bitmapWidth * this.imageBounds.height() > this.imageBounds.width() * (float) this.bitmapHeight) {
            scale = this.imageBounds.height() / (float) this.bitmapHeight;
            dx = (this.imageBounds.width() - (float) this.bitmapWidth * scale) * 0.5F;
        } else {
            scale = this.imageBounds.width() / (float) this.bitmapWidth;
            dy = (this.imageBounds.height() - (float) this.bitmapHeight * scale) * 0.5F;
        }

        this.shaderMatrix.setScale(scale, scale);
        // Offsets get 0.5 added and are cast to int, which truncates toward zero (dx -26 becomes
        // -25). They are then shifted by the bounds' top-left, so with an inset of 4 the x offset
        // is -21.
        this.shaderMatrix.postTranslate((float) ((int) (dx + 0.5F)) + this.imageBounds.left, (float) ((int) (dy + 0.5F)) + this.imageBounds.top);
        this.shader.setLocalMatrix(this.shaderMatrix);
    }

    public int getBorderColor() {
        return this.borderColor;
    }

    /**
     * Colour changes leave the geometry alone, so only the paint is updated and the view
     * repainted, without rebuilding the shader.
     */
    public void setBorderColor(int borderColor) {
        if (borderColor != this.borderColor) {
            this.borderColor = borderColor;
            this.borderPaint.setColor(this.borderColor);
            this.invalidate();
        }
    }

    public void setBorderColorResource(int borderColorRes) {
        this.setBorderColor(this.getContext().getResources().getColor(borderColorRes));
    }

    public int getFillColor() {
        return this.fillColor;
    }

    public void setFillColor(int fillColor) {
        if (fillColor != this.fillColor) {
            this.fillColor = fillColor;
            this.fillPaint.setColor(fillColor);
            this.invalidate();
        }
    }

    public void setFillColorResource(int fillColorRes) {
        this.setFillColor(this.getContext().getResources().getColor(fillColorRes));
    }

    public int getBorderWidth() {
        return this.borderWidth;
    }

    /**
     * Border width and overlay change the radii and bounds, so these setters rerun setupShader
     * instead of just invalidating.
     */
    public void setBorderWidth(int borderWidth) {
        if (borderWidth != this.borderWidth) {
            this.borderWidth = borderWidth;
            this.setupShader();
        }
    }

    public void setBorderOverlay(boolean borderOverlay) {
        if (borderOverlay != this.borderOverlay) {
            this.borderOverlay = borderOverlay;
            this.setupShader();
        }
    }

    /**
     * Each image setter lets the superclass store the content first, then keeps a Bitmap of it for
     * the shader. setImageResource and setImageURI read it back through getDrawable, since the
     * superclass does the resolving.
     */
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        this.image = bm;
        this.setupShader();
    }

    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        this.image = this.toBitmap(drawable);
        this.setupShader();
    }

    public void setImageResource(int resId) {
        super.setImageResource(resId);
        this.image = this.toBitmap(this.getDrawable());
        this.setupShader();
    }

    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        // A null URI clears the image, so onDraw paints nothing afterwards.
        this.image = uri != null ? this.toBitmap(this.getDrawable()) : null;
        this.setupShader();
    }

    /**
     * Compared by reference, so passing the same filter again skips the repaint; the filter
     * affects only imagePaint, never the border or fill.
     */
    public void setColorFilter(ColorFilter cf) {
        if (cf == this.colorFilter) {
            return;
        }

        this.colorFilter = cf;
        this.imagePaint.setColorFilter(this.colorFilter);
        this.invalidate();
    }

    /**
     * Always reports CENTER_CROP, the only value setScaleType accepts.
     */
    public ScaleType getScaleType() {
        return defaultScaleType;
    }

    /**
     * Throws with a formatted message for any other type; CENTER_CROP itself is accepted and
     * changes nothing.
     */
    public void setScaleType(ScaleType scaleType) {
        if (scaleType != defaultScaleType) {
            throw new IllegalArgumentException(String.format(StringDecoder.decode(new byte[]{}, ""), scaleType));
        }
    }

    public void setAdjustViewBounds(boolean adjustViewBounds) {
        if (adjustViewBounds) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, ""));
        }
    }

    /**
     * All circles share the view centre and are drawn in order, so later ones lie on top: fill
     * disc if fillColor is non-zero, image disc, then ring if borderWidth is non-zero.
     * super.onDraw is not called, and with no image nothing at all is drawn.
     */
    protected void onDraw(Canvas canvas) {
        if (this.image != null) {
            if (this.fillColor != 0) {
                canvas.drawCircle((float) this.getWidth() / 2.0F, (float) this.getHeight() / 2.0F, this.imageRadius, this.fillPaint);
            }

            canvas.drawCircle((float) this.getWidth() / 2.0F, (float) this.getHeight() / 2.0F, this.imageRadius, this.imagePaint);
            if (this.borderWidth != 0) {
                canvas.drawCircle((float) this.getWidth() / 2.0F, (float) this.getHeight() / 2.0F, this.borderRadius, this.borderPaint);
            }

        }
    }

}
