/*
 * Caches one goods row's name, icon and description views so GoodsAdapter skips repeated
 * findViewById lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class GoodsViewHolder {
    TextView nameView;
    ImageView iconView;
    TextView descView;
    final GoodsAdapter adapter;

    GoodsViewHolder(GoodsAdapter adapter) {
        this.adapter = adapter;
    }
}
