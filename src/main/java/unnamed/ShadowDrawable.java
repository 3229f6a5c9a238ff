/*
 * Draws a card-like shape. First comes a soft shadow made of gradient-filled corner pieces and
 * edge strips, then the filled rounded rectangle on top through the static ShadowPainter. Shadow
 * sizes are rounded to even integers, and the fill rectangle is inset from the bounds by the
 * maximum shadow size, more at top and bottom than at the sides. Geometry is rebuilt lazily:
 * setters and changes to bounds or state set a dirty flag, and draw then recomputes the rectangle,
 * corner path and shaders before painting. The static helpers compute the insets RoundRectDrawable
 * uses, so both classes agree on where the fill sits. shadowPainter must be assigned before the
 * first draw.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

class ShadowDrawable extends Drawable {
    /**
     * Cosine of 45 degrees, about 0.7071; one minus it, times the radius, is the extra corner
     * inset.
     */
    private static final double DEFAULT_ANGLE_COS = Math.cos(Math.toRadians(45.0d));
    /**
     * Shared painter for the fill; because it is static, one setting serves every instance.
     */
    static ShadowPainter shadowPainter;
    private Paint cornerPaint;
    private float cornerRadius;
    private ColorStateList backgroundColor;
    /**
     * Set by any change that affects geometry; draw rebuilds the bounds and shaders only while it
     * is true.
     */
    private boolean dirty = true;
    private Paint edgeShadowPaint;
    /**
     * Chooses whether getPadding adds the corner term of getShadowPadding and getShadowOffset.
     */
    private boolean addPaddingForCorners = true;
    private boolean maxShadowClamped = false;
    /**
     * Shadow size after rounding to even and clamping to rawShadowSize.
     */
    private float currentShadowSize;
    private Path cornerPath;
    private final int shadowStartColor;
    private final int shadowEndColor;
    private Paint cornerShadowPaint;
    /**
     * Pixel inset read from resources; it is added to the shadow spread and to the corner insets.
     */
    private final int minInset;
    /**
     * Maximum shadow size after rounding to even; it sets how far the fill rectangle is inset.
     */
    private float rawShadowSize;
    /**
     * How far the shadow reaches beyond the corner radius: 1.5 times the shadow size plus
     * minInset, rounded to an int.
     */
    private float shadowExtra;
    /**
     * Fill rectangle, which is the bounds shrunk by the maximum shadow size.
     */
    private final RectF bounds;

    private void applyColor(ColorStateList colorStateList) {
        // A null list becomes a single transparent colour, so later state lookups never see null.
        this.backgroundColor = colorStateList == null ? ColorStateList.valueOf(0) : colorStateList;
        this.cornerPaint.setColor(this.backgroundColor.getColorForState(getState(), this.backgroundColor.getDefaultColor()));
    }

    private void updateBounds(Rect rect) {
        // Top and bottom shrink by 1.5 times the maximum shadow, left and right by the maximum
        // shadow itself. With a maximum of 8, bounds 0,0,200,100 become 8,12,192,88.
        float inset = this.rawShadowSize * 1.5f;
        this.bounds.set(((float) rect.left) + this.rawShadowSize, ((float) rect.top) + inset, ((float) rect.right) - this.rawShadowSize, ((float) rect.bottom) - inset);

        // The corner path and shaders depend on cornerRadius and shadowExtra, so they are rebuilt
        // together with the rectangle.
        buildCorners();
    }

    ShadowDrawable(Resources resources, ColorStateList color, float radius, float shadow, float maxShadow) {
        // The shadow gradient runs between these two resource colours.
        this.shadowStartColor = resources.getColor(ColorResources.cardview_shadow_start_color);
        this.shadowEndColor = resources.getColor(ColorResources.cardview_shadow_end_color);
        this.minInset = resources.getDimensionPixelSize(DimenResources.cardview_compat_inset_shadow);
        // Flags 5 are anti-alias plus dither; cornerPaint has to exist before applyColor writes to
        // it.
        this.cornerPaint = new Paint(5);
        applyColor(color);
        this.cornerShadowPaint = new Paint(5);
        this.cornerShadowPaint.setStyle(Paint.Style.FILL);
        // The radius is rounded to the nearest integer, so 6.4 becomes 6 and 6.5 becomes 7.
        this.cornerRadius = (int) (radius + 0.5f);
        this.bounds = new RectF();
        // The edge paint copies the corner shadow paint's fill style; antialiasing is turned off
        // for the straight strips.
        this.edgeShadowPaint = new Paint(this.cornerShadowPaint);
        this.edgeShadowPaint.setAntiAlias(false);
        // Comes last because it reads minInset and may call invalidateSelf.
        setShadowSizes(shadow, maxShadow);
    }

    static float getShadowPadding(float maxShadow, float corner, boolean fromParent) {
        // Vertical padding: 1.5 times the shadow, plus about 0.29 times the corner radius when the
        // flag is set. Shadow 8 and radius 10 with the flag give 12 + 2.93 = 14.93.
        return fromParent ? (float) ((1.5f * maxShadow) + ((1.0d - DEFAULT_ANGLE_COS) * corner)) : 1.5f * maxShadow;
    }

    static float getShadowOffset(float maxShadow, float corner, boolean fromParent) {
        // Horizontal offset: the shadow itself, plus the same corner term when the flag is set, so
        // 8 and 10 give about 10.93.
        return fromParent ? (float) (((1.0d - DEFAULT_ANGLE_COS) * corner) + maxShadow) : maxShadow;
    }

    // Rounds to the nearest int, then drops odd values by one
    private int toEven(float value) {
        int i = (int) (value + 0.5f);
        // 4.6 rounds to 5 and returns 4, while 3.4 rounds to 3 and returns 2.
        if (i % 2 == 1) {
            return i - 1;
        }
        return i;
    }

    private void buildCorners() {
        // The corner pieces are built around the origin; drawShadow translates and rotates them
        // into each corner.
        RectF innerBounds = new RectF(-this.cornerRadius, -this.cornerRadius, this.cornerRadius, this.cornerRadius);
        RectF outerBounds = new RectF(innerBounds);
        // A negative inset grows the outer oval by shadowExtra on every side.
        outerBounds.inset(-this.shadowExtra, -this.shadowExtra);

        // The path is reset and reused across rebuilds instead of being allocated again.
        if (this.cornerPath == null) {
            this.cornerPath = new Path();
        } else {
            this.cornerPath.reset();
        }

        this.cornerPath.setFillType(Path.FillType.EVEN_ODD);
        // Traces a quarter ring in the top-left quadrant: out along the x axis, round the outer
        // arc, back along the inner arc, then closed.
        this.cornerPath.moveTo(-this.cornerRadius, 0.0f);
        this.cornerPath.rLineTo(-this.shadowExtra, 0.0f);
        this.cornerPath.arcTo(outerBounds, 180.0f, 90.0f, false);
        this.cornerPath.arcTo(innerBounds, 270.0f, -90.0f, false);
        this.cornerPath.close();

        // The part of the gradient radius that the corner itself covers. Radius 10 with
        // shadowExtra 15 gives 0.4, so the fade starts at the corner's edge.
        float shadowDelta = this.cornerRadius / (this.cornerRadius + this.shadowExtra);

        // Radial gradient that holds the start colour out to the corner radius, then fades to the
        // end colour at radius plus shadowExtra.
        this.cornerShadowPaint.setShader(new RadialGradient(0.0f, 0.0f, this.cornerRadius + this.shadowExtra, new int[]{this.shadowStartColor, this.shadowStartColor, this.shadowEndColor}, new float[]{0.0f, shadowDelta, 1.0f}, Shader.TileMode.CLAMP));
        // The edge strips hold the start colour down to -radius, the gradient's midpoint, then
        // fade over shadowExtra, which matches the fade of the corner pieces.
        this.edgeShadowPaint.setShader(new LinearGradient(0.0f, (-this.cornerRadius) + this.shadowExtra, 0.0f, (-this.cornerRadius) - this.shadowExtra, new int[]{this.shadowStartColor, this.shadowStartColor, this.shadowEndColor}, new float[]{0.0f, 0.5f, 1.0f}, Shader.TileMode.CLAMP));
        this.edgeShadowPaint.setAntiAlias(false);
    }

    private void setShadowSizes(float shadowSize, float maxShadowSize) {
        // Negative sizes are rejected before any rounding.
        if (shadowSize < 0.0f) {
            throw new IllegalArgumentException("Invalid shadow size " + shadowSize + ". Must be >= 0");
        } else if (maxShadowSize < 0.0f) {
            throw new IllegalArgumentException("Invalid max shadow size " + maxShadowSize + ". Must be >= 0");
        } else {
            // Both sizes are rounded to even integers, so the half shadow used in draw is a whole
            // number.
            float shadowSize2 = (float) toEven(shadowSize);
            float maxShadowSize2 = (float) toEven(maxShadowSize);
            // A shadow larger than the maximum is clamped to it, so sizes 10 and 6 give 6 and 6.
            if (shadowSize2 > maxShadowSize2) {
                if (!this.maxShadowClamped) {
                    this.maxShadowClamped = true;
                }
                shadowSize2 = maxShadowSize2;
            }
            // Only a real change recomputes shadowExtra and marks the geometry dirty.
            if (this.currentShadowSize != shadowSize2 || this.rawShadowSize != maxShadowSize2) {
                this.currentShadowSize = shadowSize2;
                this.rawShadowSize = maxShadowSize2;
                // Shadow 6 with minInset 2 gives (int)(9 + 2 + 0.5) = 11.
                this.shadowExtra = (int) ((1.5f * shadowSize2) + ((float) this.minInset) + 0.5f);
                this.dirty = true;
                invalidateSelf();
            }
        }
    }

    // Draws the corner shadow in each corner and the edge shadows between them
    private void drawShadow(Canvas canvas) {
        // Outer edge of the shadow in corner-local coordinates, where each strip starts.
        float edgeShadowTop = (-this.cornerRadius) - this.shadowExtra;
        // Distance from a corner of the fill rectangle to the origin of each corner piece.
        float inset = (this.cornerRadius + ((float) this.minInset)) + (this.currentShadowSize / 2.0f);
        float insetDoubled = 2.0f * inset;
        // The strips are skipped when the two corners already cover the side. Width 40 with an
        // inset of 22 gives 40 - 44 < 0, so no top or bottom strip is drawn.
        boolean drawHorizontalEdges = ((this.bounds.width() - insetDoubled) - 0.0f) > 0.0f;
        boolean drawVerticalEdges = (this.bounds.height() - insetDoubled) > 0.0f;
        // Each corner is drawn inside its own save and restore, so its translate and rotate never
        // carry over to the next corner.
        int saved = canvas.save();
        canvas.translate(this.bounds.left + inset, this.bounds.top + inset);
        // Top-left corner, drawn with no rotation.
        canvas.drawPath(this.cornerPath, this.cornerShadowPaint);
        if (drawHorizontalEdges) {
            canvas.drawRect(0.0f, edgeShadowTop, this.bounds.width() - insetDoubled, -this.cornerRadius, this.edgeShadowPaint);
        }
        canvas.restoreToCount(saved);
        saved = canvas.save();
        // Bottom-right corner: rotating by 180 degrees turns the top-left piece and strip into the
        // bottom ones.
        canvas.translate(this.bounds.right - inset, this.bounds.bottom - inset);
        canvas.rotate(180.0f);
        canvas.drawPath(this.cornerPath, this.cornerShadowPaint);
        if (drawHorizontalEdges) {
            // Unlike the other strips, this one reaches to -radius + shadowExtra, spanning the
            // whole gradient band.
            canvas.drawRect(0.0f, edgeShadowTop, this.bounds.width() - insetDoubled, this.shadowExtra + (-this.cornerRadius), this.edgeShadowPaint);
        }
        canvas.restoreToCount(saved);
        saved = canvas.save();
        canvas.translate(this.bounds.left + inset, this.bounds.bottom - inset);
        // Bottom-left corner, rotated 270 degrees, so its strip runs along the left side.
        canvas.rotate(270.0f);
        canvas.drawPath(this.cornerPath, this.cornerShadowPaint);
        if (drawVerticalEdges) {
            canvas.drawRect(0.0f, edgeShadowTop, this.bounds.height() - insetDoubled, -this.cornerRadius, this.edgeShadowPaint);
        }
        canvas.restoreToCount(saved);
        saved = canvas.save();
        canvas.translate(this.bounds.right - inset, this.bounds.top + inset);
        // Top-right corner, rotated 90 degrees, so its strip runs along the right side.
        canvas.rotate(90.0f);
        canvas.drawPath(this.cornerPath, this.cornerShadowPaint);
        if (drawVerticalEdges) {
            canvas.drawRect(0.0f, edgeShadowTop, this.bounds.height() - insetDoubled, -this.cornerRadius, this.edgeShadowPaint);
        }
        canvas.restoreToCount(saved);
    }

    float getMaxShadowSize() {
        // Returns the rounded maximum shadow size.
        return this.rawShadowSize;
    }

    void setShadowSize(float size) {
        // Keeps the current maximum, so a size above it gets clamped.
        setShadowSizes(size, this.rawShadowSize);
    }

    @Override
    public void draw(Canvas canvas) {
        // Geometry is rebuilt at most once per change, on the next draw.
        if (this.dirty) {
            updateBounds(getBounds());
            this.dirty = false;
        }
        // The shadow is drawn shifted down by half the shadow size, and the shift is undone before
        // the fill is drawn.
        canvas.translate(0.0f, this.currentShadowSize / 2.0f);
        drawShadow(canvas);
        canvas.translate(0.0f, (-this.currentShadowSize) / 2.0f);
        // The fill is drawn by the static painter with the inset bounds and the corner radius.
        shadowPainter.draw(canvas, this.bounds, this.cornerRadius, this.cornerPaint);
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public boolean getPadding(Rect padding) {
        // Both helper results are rounded up. A maximum of 8 and radius 10 with corner padding on
        // give 11 at left and right and 15 at top and bottom.
        int vOffset = (int) Math.ceil((double) getShadowPadding(this.rawShadowSize, this.cornerRadius, this.addPaddingForCorners));
        int hOffset = (int) Math.ceil((double) getShadowOffset(this.rawShadowSize, this.cornerRadius, this.addPaddingForCorners));
        padding.set(hOffset, vOffset, hOffset, vOffset);
        return true;
    }

    @Override
    public boolean isStateful() {
        return (this.backgroundColor != null && this.backgroundColor.isStateful()) || super.isStateful();
    }

    float getRadius() {
        return this.cornerRadius;
    }

    ColorStateList getBackgroundColor() {
        return this.backgroundColor;
    }

    void setCornerRadius(float radius) {
        if (radius < 0.0f) {
            throw new IllegalArgumentException("Invalid radius " + radius + ". Must be >= 0");
        }
        // Rounded the same way as in the constructor; an unchanged rounded value does nothing.
        float adjustedRadius = (float) ((int) (radius + 0.5f));
        if (this.cornerRadius != adjustedRadius) {
            this.cornerRadius = adjustedRadius;
            this.dirty = true;
            invalidateSelf();
        }
    }

    void setColor(ColorStateList state) {
        applyColor(state);
        invalidateSelf();
    }

    void getPaddingInto(Rect outPadding) {
        getPadding(outPadding);
    }

    void setAddPaddingForCorners(boolean addPaddingForCorners) {
        // Only getPadding reads this, so the geometry is not marked dirty.
        this.addPaddingForCorners = addPaddingForCorners;
        invalidateSelf();
    }

    float getMinWidth() {
        // Twice the larger of the maximum shadow and the reach of a corner piece, plus twice the
        // sum of 1.5 times the shadow and minInset. A maximum of 8, radius 10 and minInset 2 give
        // max(8, 18) * 2 + 14 * 2 = 64.
        return (Math.max(this.rawShadowSize, this.cornerRadius + ((float) this.minInset) + ((this.rawShadowSize * 1.5f) / 2.0f)) * 2.0f) + ((this.rawShadowSize * 1.5f) + ((float) this.minInset)) * 2.0f;
    }

    float getShadowSize() {
        return this.currentShadowSize;
    }

    void setMaxShadowSize(float size) {
        // Keeps the current shadow size, which is clamped if it exceeds the new maximum.
        setShadowSizes(this.currentShadowSize, size);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Only flags a rebuild; draw reads the new bounds later.
        this.dirty = true;
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        int newColor = this.backgroundColor.getColorForState(stateSet, this.backgroundColor.getDefaultColor());
        // An unchanged colour returns false, so no redraw is requested.
        if (this.cornerPaint.getColor() == newColor) {
            return false;
        }
        this.cornerPaint.setColor(newColor);
        this.dirty = true;
        invalidateSelf();
        return true;
    }

    float getMinHeight() {
        // Same form as getMinWidth without the 1.5 factor. A maximum of 8, radius 10 and minInset
        // 2 give max(8, 16) * 2 + 10 * 2 = 52.
        return (Math.max(this.rawShadowSize, this.cornerRadius + ((float) this.minInset) + (this.rawShadowSize / 2.0f)) * 2.0f) + ((this.rawShadowSize + ((float) this.minInset)) * 2.0f);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha is applied to the fill and to both shadow paints.
        this.cornerPaint.setAlpha(alpha);
        this.cornerShadowPaint.setAlpha(alpha);
        this.edgeShadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // A colour filter reaches only the fill, not the shadows.
        this.cornerPaint.setColorFilter(colorFilter);
    }
}
