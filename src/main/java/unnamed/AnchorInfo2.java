/*
 * Holds a mutable layout anchor (a validity flag, a parent RecyclerView, a coordinate, an adapter
 * position and a direction) that reset clears back to zero, false and null.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

class AnchorInfo2 {
    public boolean valid;
    public RecyclerView parentView;
    public int coordinate;
    public int position;
    public int layoutDirection;

    public void reset() {
        valid = false;
        coordinate = 0;
        position = 0;
        parentView = null;
        layoutDirection = 0;
    }


}
