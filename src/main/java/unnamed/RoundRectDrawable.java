/*
 * Draws a filled rounded rectangle in a colour picked from a ColorStateList for the current state,
 * with optional tinting through a PorterDuff filter. The bounds are kept as a float rectangle and
 * as an integer rectangle. When corner padding is on, both are shrunk by the shadow offsets that
 * ShadowDrawable computes, so the fill sits inside a shadow area. The same integer rectangle and
 * radius feed the view outline, which keeps outline and fill aligned. Setters that change geometry
 * recompute the bounds and invalidate, and state changes pick a new colour and rebuild the tint
 * filter.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

class RoundRectDrawable extends Drawable {
    /**
     * Shadow size handed to ShadowDrawable's inset helpers; getRadiusValue returns it.
     */
    private float padding;
    private ColorStateList tint;
    /**
     * Cached filter built from tint and tintMode; draw applies it only while the paint has no
     * colour filter of its own.
     */
    private PorterDuffColorFilter tintFilter;
    private ColorStateList backgroundColor;
    private final Paint paint;
    private final RectF boundsF;
    private float radius;
    /**
     * When true, updateBounds insets the drawn rectangle by the shadow padding.
     */
    private boolean addPaddingForCorners = false;
    /**
     * Passed as the last flag to ShadowDrawable's helpers; when it is true, each inset gains a
     * term that grows with the corner radius.
     */
    private boolean useCompatPadding = true;
    private PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;

    private final Rect boundsRect;


    private void applyColor(ColorStateList colorStateList) {
        // A null list becomes a single transparent colour, so backgroundColor is never null after
        // this.
        this.backgroundColor = colorStateList == null ? ColorStateList.valueOf(0) : colorStateList;
        // Picks the colour for the current drawable state and falls back to the list's default
        // colour.
        this.paint.setColor(this.backgroundColor.getColorForState(getState(), this.backgroundColor.getDefaultColor()));
    }

    /**
     * The radius is stored exactly as given, unlike ShadowDrawable, which rounds its radius.
     */
    RoundRectDrawable(ColorStateList colorStateList, float radius) {
        this.radius = radius;
        // Flags 5 are Paint.ANTI_ALIAS_FLAG (1) plus Paint.DITHER_FLAG (4); the paint must exist
        // before applyColor writes to it.
        this.paint = new Paint(5);
        applyColor(colorStateList);
        this.boundsF = new RectF();
        this.boundsRect = new Rect();
    }

    private PorterDuffColorFilter createTintFilter(ColorStateList colorStateList, PorterDuff.Mode mode) {
        // With no tint list or no mode there is no filter, and draw then paints untinted.
        if (colorStateList == null || mode == null) {
            return null;
        }
        // The filter fixes the tint colour for the current state, with transparent 0 as the
        // fallback, so it has to be rebuilt after each state change.
        return new PorterDuffColorFilter(colorStateList.getColorForState(getState(), 0), mode);
    }

    private void updateBounds(Rect rect) {
        // A null argument means the drawable's current bounds are used, which is how setRadius and
        // setPadding call it.
        if (rect == null) {
            rect = getBounds();
        }
        this.boundsF.set(rect.left, rect.top, rect.right, rect.bottom);
        this.boundsRect.set(rect);
        if (this.addPaddingForCorners) {
            // Shrink the drawn area by the shadow padding
            float maxShadowArea = ShadowDrawable.getShadowPadding(this.padding, this.radius, this.useCompatPadding);
            float minHeight = ShadowDrawable.getShadowOffset(this.padding, this.radius, this.useCompatPadding);
            // Left and right shrink by the smaller offset and top and bottom by the larger
            // padding, both rounded up. With padding 4 and compat off, the sides shrink by 4 and
            // top and bottom by 6; with compat on and radius 10 they shrink by 7 and 9.
            this.boundsRect.inset((int) Math.ceil(minHeight), (int) Math.ceil(maxShadowArea));
            // The float rectangle is reset from the rounded integer one, so the fill matches the
            // outline.
            this.boundsF.set(this.boundsRect);
        }
    }

    public float getCornerRadius() {
        return this.radius;
    }

    @Override
    public void draw(Canvas canvas) {
        Paint paint = this.paint;
        boolean clearColorFilter = false;
        // The tint is applied only when no outside colour filter is set, so an explicit
        // setColorFilter takes precedence.
        if (this.tintFilter != null && this.paint.getColorFilter() == null) {
            paint.setColorFilter(this.tintFilter);
            clearColorFilter = true;
        }
        canvas.drawRoundRect(this.boundsF, this.radius, this.radius, paint);
        // Removing the tint filter again keeps the next draw's null check accurate; left in place,
        // it would stop a newer tint filter from being applied.
        if (clearColorFilter) {
            paint.setColorFilter(null);
        }
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public void getOutline(Outline outline) {
        // Uses the integer rectangle, so the outline follows any corner-padding inset.
        outline.setRoundRect(this.boundsRect, this.radius);
    }

    @Override
    public boolean isStateful() {
        // The drawable reports itself stateful when either the tint or the fill list varies by
        // state, so onStateChange gets called.
        return (this.tint != null && this.tint.isStateful()) || ((this.backgroundColor != null && this.backgroundColor.isStateful()) || super.isStateful());
    }

    /**
     * Returns the padding last given to setPadding, not the corner radius.
     */
    float getRadiusValue() {
        return this.padding;
    }

    public ColorStateList getFillColor() {
        return this.backgroundColor;
    }

    void setRadius(float newRadius) {
        // Exact float comparison: an unchanged radius skips recomputing the bounds and redrawing.
        if (newRadius == this.radius) {
            return;
        }
        this.radius = newRadius;
        updateBounds(null);
        invalidateSelf();
    }

    void setPadding(float padding, boolean addPaddingForCorners, boolean useCompatPadding) {
        // Nothing happens unless at least one of the three values differs.
        if (padding == this.padding && this.addPaddingForCorners == addPaddingForCorners && this.useCompatPadding == useCompatPadding) {
            return;
        }
        this.padding = padding;
        this.addPaddingForCorners = addPaddingForCorners;
        this.useCompatPadding = useCompatPadding;
        updateBounds(null);
        invalidateSelf();
    }

    public void setColor(ColorStateList colorStateList) {
        applyColor(colorStateList);
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Recomputes both rectangles from the new bounds and applies the corner inset if it is
        // enabled.
        updateBounds(bounds);
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        int newColor = this.backgroundColor.getColorForState(stateSet, this.backgroundColor.getDefaultColor());
        boolean colorChanged = false;
        if (newColor != this.paint.getColor()) {
            colorChanged = true;
        }
        if (colorChanged) {
            this.paint.setColor(newColor);
        }
        // When a tint is active, the method returns true even if the fill colour did not change,
        // because the rebuilt filter may carry a new colour.
        if (this.tint == null || this.tintMode == null) {
            return colorChanged;
        }
        this.tintFilter = createTintFilter(this.tint, this.tintMode);
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha reaches the paint only; the tint filter is separate.
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public void setTintList(ColorStateList colorStateList) {
        // A null list turns tinting off, because createTintFilter then returns null.
        this.tint = colorStateList;
        this.tintFilter = createTintFilter(this.tint, this.tintMode);
        invalidateSelf();
    }

    @Override
    public void setTintMode(PorterDuff.Mode mode) {
        // A null mode also turns tinting off.
        this.tintMode = mode;
        this.tintFilter = createTintFilter(this.tint, this.tintMode);
        invalidateSelf();
    }
}
