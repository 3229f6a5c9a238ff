/*
 * Holds the row TextView that ContentAdapter caches as a view tag.
 */
package unnamed;

import android.widget.TextView;

class ItemViewHolder2 {
    TextView contentText;
}
