/*
 * Provides default hooks for decorating list items. Each four-argument method forwards to an older
 * overload, and those overloads draw nothing and give zero offsets, so a subclass may override
 * either form.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class AbstractItemDecoration {

    public void onDraw(Canvas c, RecyclerView parent, RecyclerViewState state) {
        onDraw(c, parent);
    }

    @Deprecated
    public void onDraw(Canvas c, RecyclerView parent) {
    }

    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerViewState state) {
        onDrawOver(c, parent);
    }

    @Deprecated
    public void onDrawOver(Canvas c, RecyclerView parent) {
    }

    @Deprecated
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        outRect.set(0, 0, 0, 0);
    }

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerViewState state) {
        // The cast assumes the view's layout params are RecyclerLayoutParams; any other type
        // throws ClassCastException.
        final RecyclerLayoutParams lp = (RecyclerLayoutParams) view.getLayoutParams();
        getItemOffsets(outRect, lp.getLayoutPosition(), parent);
    }
}
