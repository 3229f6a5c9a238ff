/*
 * Holds the button and image views of one ImageListAdapter3 row so they are looked up once per
 * recycled view.
 */
package unnamed;

import android.widget.ImageButton;
import android.widget.ImageView;

/*
 * 列表适配器的视图数据缓冲对象
 */
class ViewHolder5 {

	final ImageListAdapter3 parent;
    
    /**
	 * 构造
     */
    ViewHolder5(ImageListAdapter3 parent) {
         this.parent = parent;
    }
    
    ImageButton button;
    
    ImageView image;
}
