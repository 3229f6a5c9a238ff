/*
 * Margin layout params for action menu children. Each constructor only forwards to the matching
 * MarginLayoutParams constructor: by size, from XML attributes, or by copying other params.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class ActionMenuLayoutParams extends ViewGroup.MarginLayoutParams {
    public ActionMenuLayoutParams(int width, int height) {
        super(width, height);
    }

    public ActionMenuLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public ActionMenuLayoutParams(ViewGroup.LayoutParams other) {
        super(other);
    }
}
