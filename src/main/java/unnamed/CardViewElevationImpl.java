/*
 * Provides the card styling for a SwipeItem whose background is a RoundRectDrawable, leaving the
 * shadow to the view's own elevation and outline clipping. The six-argument initialize must run
 * first, because every other method reaches the drawable by casting the item's background. Corner
 * radius and padding flags go into the drawable through setPadding, and then updatePadding works
 * out the item's shadow padding with ShadowDrawable's static helpers. Elevation is read from and
 * written to the view, not the drawable.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

public class CardViewElevationImpl implements StrokeStyler {

    /**
     * Throws ClassCastException if the background is not a RoundRectDrawable, for example when the
     * item was set up by CardViewRoundRectImpl instead.
     */
    private RoundRectDrawable getCardDelegate(SwipeItem swipeItem){
        return ((RoundRectDrawable) swipeItem.getCardBackground());
    }

    @Override
    public float getMinWidth(SwipeItem swipeItem) {
        // Twice the drawable's corner radius, so a corner radius of 8 gives a minimum width of 16.
        return getMinRadius(swipeItem) * 2.0f;
    }

    @Override
    public void initialize(SwipeItem swipeItem) {
        // Writes back the current value so the drawable and the item's shadow padding are
        // recomputed from the item's present flags.
        setRadius(swipeItem,getRadius(swipeItem));
    }

    @Override
    public void setRadius(SwipeItem swipeItem, float f) {
        // The drawable is updated before updatePadding, because updatePadding reads the radius
        // back through getRadius.
        getCardDelegate(swipeItem).setPadding(f,swipeItem.getUseCompatPadding(),swipeItem.getPreventCornerOverlap());
        updatePadding(swipeItem);
    }

    @Override
    public float getRadius(SwipeItem swipeItem) {
        return getCardDelegate(swipeItem).getRadiusValue();
    }

    @Override
    public ColorStateList getBackgroundColor(SwipeItem swipeItem) {
        return getCardDelegate(swipeItem).getColor();
    }

    @Override
    public void initializeStatic() {

    }

    public void updatePadding(SwipeItem swipeItem) {
        // Without compat padding the item gets no shadow padding at all, so any earlier padding is
        // reset to zero on all four sides.
        if (!swipeItem.getUseCompatPadding()){
            swipeItem.setShadowPadding(0,0,0,0);
            return;
        }
        float radius = getRadius(swipeItem);
        float minRadius = getMinRadius(swipeItem);
        // The offset is used for left and right and the padding for top and bottom; both are
        // rounded up to whole pixels, so 3.2 becomes 4.
        int ceil = (int) Math.ceil((double) ShadowDrawable.getShadowOffset(radius, minRadius, swipeItem.getPreventCornerOverlap()));
        int ceil2 = (int) Math.ceil((double) ShadowDrawable.getShadowPadding(radius, minRadius, swipeItem.getPreventCornerOverlap()));
        swipeItem.setShadowPadding(ceil,ceil2,ceil,ceil2);
    }

    @Override
    public void setMaxElevation(SwipeItem swipeItem, float f) {
        // Passes the value to the drawable's setRadius and does not touch the view's elevation or
        // call updatePadding.
        getCardDelegate(swipeItem).setRadius(f);
    }

    @Override
    public void initialize(SwipeItem swipeItem, Context context, ColorStateList colorStateList, float f, float f2, float f3) {
        // f goes to the drawable's constructor, f2 to the view's elevation and f3 to setRadius;
        // the background must be set first, since setRadius reads it back.
        swipeItem.setCardBackground(new RoundRectDrawable(colorStateList, f));
        View cardView = swipeItem.getCardView();
        // Clips the card view's drawing to its outline.
        cardView.setClipToOutline(true);
        cardView.setElevation(f2);
        setRadius(swipeItem,f3);
    }

    @Override
    public void setBackgroundColor(SwipeItem swipeItem, ColorStateList colorStateList) {
        getCardDelegate(swipeItem).setColor(colorStateList);
    }

    @Override
    public float getElevation(SwipeItem swipeItem) {
        return swipeItem.getCardView().getElevation();
    }

    @Override
    public float getMaxElevation(SwipeItem swipeItem) {
        // Same formula as getMinWidth: twice the drawable's corner radius.
        return  getMinRadius(swipeItem) * 2.0f;
    }

    @Override
    public void refreshRadius(SwipeItem swipeItem) {
        setRadius(swipeItem,getRadius(swipeItem));
    }

    @Override
    public void setElevation(SwipeItem swipeItem, float f) {
        swipeItem.getCardView().setElevation(f);
    }

    @Override
    public float getMinRadius(SwipeItem swipeItem) {
        return getCardDelegate(swipeItem).getCornerRadius();
    }



}
