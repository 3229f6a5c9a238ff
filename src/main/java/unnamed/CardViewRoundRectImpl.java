/*
 * Provides the card styling for a SwipeItem whose background is a ShadowDrawable that paints its
 * own shadow, so radius, elevation and maximum elevation all live in that drawable. Setters that
 * change the geometry (radius, maximum elevation, corner-padding flag) call updatePadding, which
 * copies the drawable's padding and minimum size onto the item. initialize with a Context must run
 * before the others, since each method casts the item's background. initializeStatic sets a static
 * painter on ShadowDrawable, so every ShadowDrawable shares it.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.RectF;

public class CardViewRoundRectImpl implements StrokeStyler {
    final RectF bounds = new RectF();

    private ShadowDrawable createHelper(Context context, ColorStateList colorStateList, float f, float f2, float f3) {
        // Argument order is color, corner radius, shadow size, then maximum shadow size, as passed
        // by initialize.
        return new ShadowDrawable(context.getResources(), colorStateList, f, f2, f3);
    }

    private ShadowDrawable getCardDelegate(SwipeItem swipeItem) {
        // Throws ClassCastException if the item's background is not a ShadowDrawable.
        return (ShadowDrawable) swipeItem.getCardBackground();
    }

    @Override
    public ColorStateList getBackgroundColor(SwipeItem swipeItem) {
        return getCardDelegate(swipeItem).getColor();
    }

    @Override
    public float getMinWidth(SwipeItem swipeItem) {
        return getCardDelegate(swipeItem).getMinWidth();
    }

    @Override
    public void initialize(SwipeItem cardView) {
    }

    @Override
    public void setRadius(SwipeItem cardViewelper, float radius) {
        // The new radius changes the drawable's padding, so updatePadding must follow.
        getCardDelegate(cardViewelper).setCornerRadius(radius);
        updatePadding(cardViewelper);
    }

    @Override
    public float getRadius(SwipeItem cardViewlper) {
        return getCardDelegate(cardViewlper).getCornerRadius();
    }

    @Override
    public void initializeStatic() {
        // A static assignment: the painter built around this instance is used by all
        // ShadowDrawable objects, not just one item.
        ShadowDrawable.shadowPainter = new ShadowPainter(this);
    }

    public void updatePadding(SwipeItem cardViewelper) {
        Rect shadowPadding = new Rect();
        // getPadding fills the new Rect with the drawable's current shadow insets.
        getCardDelegate(cardViewelper).getPadding(shadowPadding);
        // Minimum width comes from the drawable's getMinWidth and minimum height from
        // getMaxElevation, which returns the drawable's getMinHeight; both round up, so 20.3
        // becomes 21.
        cardViewelper.setMinWidthHeight((int) Math.ceil((double) getMinWidth(cardViewelper)), (int) Math.ceil((double) getMaxElevation(cardViewelper)));
        cardViewelper.setShadowPadding(shadowPadding.left, shadowPadding.top, shadowPadding.right, shadowPadding.bottom);
    }

    @Override
    public void setMaxElevation(SwipeItem cardViewlper, float maxElevation) {
        // A larger maximum shadow needs more room, so the padding and minimum size are recomputed.
        getCardDelegate(cardViewlper).setMaxShadowSize(maxElevation);
        updatePadding(cardViewlper);
    }

    @Override
    public void initialize(SwipeItem cardViewlper, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation) {
        ShadowDrawable cardDelegate = createHelper(context, backgroundColor, radius, elevation, maxElevation);
        // Set before the background is attached so the first updatePadding already reflects the
        // corner-overlap flag.
        cardDelegate.setAddPaddingForCorners(cardViewlper.getPreventCornerOverlap());
        cardViewlper.setCardBackground(cardDelegate);
        updatePadding(cardViewlper);
    }

    @Override
    public void setBackgroundColor(SwipeItem cardViewelper, ColorStateList colorStateList) {
        getCardDelegate(cardViewelper).setColor(colorStateList);
    }

    @Override
    public float getElevation(SwipeItem cardViewlper) {
        return getCardDelegate(cardViewlper).getShadowSize();
    }

    @Override
    public float getMaxElevation(SwipeItem cardViewlper) {
        return getCardDelegate(cardViewlper).getMinHeight();
    }

    @Override
    public void refreshRadius(SwipeItem cardViewlper) {
        // Re-reads only the item's corner-overlap flag; the radius itself is left as it is.
        getCardDelegate(cardViewlper).setAddPaddingForCorners(cardViewlper.getPreventCornerOverlap());
        updatePadding(cardViewlper);
    }

    @Override
    public void setElevation(SwipeItem cardViewelper, float elevation) {
        // Changes the shadow size without calling updatePadding, so the item's padding and minimum
        // size stay as they were.
        getCardDelegate(cardViewelper).setShadowSize(elevation);
    }

    @Override
    public float getMinRadius(SwipeItem cardViewelper) {
        // Returns the drawable's maximum shadow size.
        return getCardDelegate(cardViewelper).getMaxShadowSize();
    }
}
