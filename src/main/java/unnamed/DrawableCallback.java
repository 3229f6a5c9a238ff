/*
 * Callback pair told when a drawable is attached to or detached from the implementer.
 */
package unnamed;

import android.graphics.drawable.Drawable;

interface DrawableCallback {
    void attachDrawable(Drawable drawable);

    void detachDrawable(Drawable drawable);
}
