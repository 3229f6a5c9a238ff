/*
 * Maps axis-neutral layout queries onto the horizontal axis of a layout host. Start and end mean
 * left and right, measurements mean widths, and the other axis is vertical. Decorated edges and
 * sizes include the child's margins, read by casting its layout params, so every child must carry
 * RecyclerLayoutParams. The transformed-edge queries share the base class's tmpRect.
 */
package unnamed;

import android.view.View;

final class HorizontalOrientationHelper extends OrientationHelper {
    HorizontalOrientationHelper(LayoutHost layoutHost) {
        super(layoutHost);
    }

    @Override
    public int getStartAfterPadding() {
        return this.layoutHost.getPaddingLeft();
    }

    @Override
    public int getDecoratedEnd(View view) {
        RecyclerLayoutParams params = (RecyclerLayoutParams)view.getLayoutParams();
        // Adds the right margin, while getDecoratedStart subtracts the left one. For example,
        // decorated left 10 and right 110 with margins 4 give start 6 and end 114, so end minus
        // start is 108.
        return this.layoutHost.getDecoratedRight(view) + params.rightMargin;
    }

    @Override
    public int getMode() {
        return this.layoutHost.getWidthMode();
    }

    @Override
    public int getDecoratedMeasurementInOther(View view) {
        RecyclerLayoutParams params = (RecyclerLayoutParams)view.getLayoutParams();
        // Measures the vertical axis: decorated height plus top and bottom margins.
        return this.layoutHost.getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
    }

    @Override
    public int getModeInOther() {
        return this.layoutHost.getHeightMode();
    }

    @Override
    public int getEndPadding() {
        return this.layoutHost.getPaddingRight();
    }

    @Override
    public int getDecoratedStart(View view) {
        RecyclerLayoutParams params = (RecyclerLayoutParams)view.getLayoutParams();
        return this.layoutHost.getDecoratedLeft(view) - params.leftMargin;
    }

    @Override
    public void offsetChildren(int amount) {
        this.layoutHost.offsetChildrenHorizontal(amount);
    }

    @Override
    public int getTotalSpace() {
        // Equals getEndAfterPadding minus getStartAfterPadding. For example, width 500 with left
        // padding 20 and right padding 30 gives 450, the same as 470 minus 20.
        return this.layoutHost.getWidth() - this.layoutHost.getPaddingLeft() - this.layoutHost.getPaddingRight();
    }

    @Override
    public int getDecoratedMeasurement(View view) {
        RecyclerLayoutParams params = (RecyclerLayoutParams)view.getLayoutParams();
        // Decorated width plus both horizontal margins. A 100-pixel decorated width with margins
        // of 4 each gives 108, matching the end-minus-start example.
        return this.layoutHost.getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
    }

    @Override
    public int getEndAfterPadding() {
        return this.layoutHost.getWidth() - this.layoutHost.getPaddingRight();
    }

    @Override
    public int getTransformedEndWithDecoration(View view) {
        // Fills the shared tmpRect on every call, so read the result before making another
        // transformed query.
        this.layoutHost.getTransformedBoundingBox(view, true, this.tmpRect);
        return this.tmpRect.right;
    }

    @Override
    public int getEnd() {
        // Full width with padding included, unlike getEndAfterPadding.
        return this.layoutHost.getWidth();
    }

    @Override
    public int getTransformedStartWithDecoration(View view) {
        this.layoutHost.getTransformedBoundingBox(view, true, this.tmpRect);
        return this.tmpRect.left;
    }
}
