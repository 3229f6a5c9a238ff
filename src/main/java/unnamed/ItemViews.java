/*
 * Plain container for the text and image views of one row, with no behaviour of its own.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class ItemViews {
    TextView name;
    ImageView icon;
    TextView size;
    TextView date;
    TextView description;
}
