/*
 * Single-method callback that receives a Rect, so a lambda can implement it.
 */
package unnamed;

import android.graphics.Rect;

public interface RectConsumer {
    void accept(Rect rect);
}
