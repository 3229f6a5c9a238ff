/*
 * Per-row cache of the icon and button views, kept in each row's tag by ImageListAdapter2.
 */
package unnamed;

import android.widget.ImageButton;
import android.widget.ImageView;

/** listview 中每一项的视图缓存，一次性创建和反复使用可加快效率 */
class ItemViewHolder3 {
    final ImageListAdapter2 owner;
    ImageButton button;
    ImageView icon;

    ItemViewHolder3(ImageListAdapter2 owner){
        this.owner = owner;
    }
}
