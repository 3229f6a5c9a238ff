/*
 * Extends RecyclerLayoutParams with two per-view integers, viewOrder (default -1) and spanIndex
 * (default 0), each with a getter. The four constructors only forward to the superclass.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class LayoutParams extends RecyclerLayoutParams {
    public int viewOrder = -1;
    public int spanIndex = 0;

    public LayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public LayoutParams(int width, int height) {
        super(width, height);
    }

    public LayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public LayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }


    public int getSpanIndex() {
        return spanIndex;
    }

    public int getViewOrder() {
        return viewOrder;
    }

}
