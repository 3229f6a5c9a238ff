/*
 * Maps axis-neutral layout queries onto the vertical axis of a layout host. Start and end mean top
 * and bottom, measurements mean heights, and the other axis is horizontal. Decorated edges and
 * sizes include the child's margins, so every child must carry RecyclerLayoutParams. The
 * transformed-edge queries share the base class's tmpRect.
 */
package unnamed;

import android.view.View;

final class VerticalOrientationHelper extends OrientationHelper {
    VerticalOrientationHelper(LayoutHost layoutHost) {
        super(layoutHost);
    }

    @Override
    public int getStartAfterPadding() {
        return this.layoutHost.getPaddingTop();
    }

    @Override
    public int getDecoratedEnd(View view) {
        RecyclerLayoutParams params = (RecyclerLayoutParams)view.getLayoutParams();
        // Adds the bottom margin, while getDecoratedStart subtracts the top one. For example,
        // decorated top 50 and bottom 250 with margins 8 give start 42 and end 258, so end minus
        // start is 216.
        return this.layoutHost.getDecoratedBottom(view) + params.bottomMargin;
    }

    @Override
    public int getMode() {
        return this.layoutHost.getHeightMode();
    }

    @Override
    public int getDecoratedMeasurementInOther(View view) {
        RecyclerLayoutParams params = (RecyclerLayoutParams)view.getLayoutParams();
        // Measures the horizontal axis: decorated width plus left and right margins.
        return this.layoutHost.getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
    }

    @Override
    public int getModeInOther() {
        return this.layoutHost.getWidthMode();
    }

    @Override
    public int getEndPadding() {
        return this.layoutHost.getPaddingBottom();
    }

    @Override
    public int getDecoratedStart(View view) {
        RecyclerLayoutParams params = (RecyclerLayoutParams)view.getLayoutParams();
        return this.layoutHost.getDecoratedTop(view) - params.topMargin;
    }

    @Override
    public void offsetChildren(int amount) {
        this.layoutHost.offsetChildrenVertical(amount);
    }

    @Override
    public int getTotalSpace() {
        // Equals getEndAfterPadding minus getStartAfterPadding. For example, height 800 with top
        // padding 24 and bottom padding 16 gives 760, the same as 784 minus 24.
        return this.layoutHost.getHeight() - this.layoutHost.getPaddingTop() - this.layoutHost.getPaddingBottom();
    }

    @Override
    public int getDecoratedMeasurement(View view) {
        RecyclerLayoutParams params = (RecyclerLayoutParams)view.getLayoutParams();
        // Decorated height plus both vertical margins. A 200-pixel decorated height with margins
        // of 8 each gives 216, matching the end-minus-start example.
        return this.layoutHost.getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
    }

    @Override
    public int getEndAfterPadding() {
        return this.layoutHost.getHeight() - this.layoutHost.getPaddingBottom();
    }

    @Override
    public int getTransformedEndWithDecoration(View view) {
        // Fills the shared tmpRect on every call, so read the result before making another
        // transformed query.
        this.layoutHost.getTransformedBoundingBox(view, true, this.tmpRect);
        return this.tmpRect.bottom;
    }

    @Override
    public int getEnd() {
        // Full height with padding included, unlike getEndAfterPadding.
        return this.layoutHost.getHeight();
    }

    @Override
    public int getTransformedStartWithDecoration(View view) {
        this.layoutHost.getTransformedBoundingBox(view, true, this.tmpRect);
        return this.tmpRect.top;
    }
}
