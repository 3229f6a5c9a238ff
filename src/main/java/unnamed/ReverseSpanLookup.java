/*
 * Span sizes repeat 3, 2, 1 by position: 0 gets 3, 1 gets 2, 2 gets 1, and 3 gets 3 again.
 */
package unnamed;

import android.support.v7.widget.GridLayoutManager;

class ReverseSpanLookup extends GridLayoutManager.SpanSizeLookup {
    final Fragment2 owner;

    ReverseSpanLookup(Fragment2 fragment2) {
        this.owner = fragment2;
    }

    @Override
    public int getSpanSize(int i) {
        return 3 - (i % 3);
    }
}
