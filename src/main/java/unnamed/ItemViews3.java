package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one row of ItemAdapter3 (layout f3). */
public class ItemViews3 {
    TextView nameView, titleView, sizeView, selectedView;
    ImageView iconView;
}
