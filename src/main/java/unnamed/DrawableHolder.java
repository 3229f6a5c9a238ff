/*
 * Declares what a holder exposes: a scale, an enabled-state flag, and setters for background and
 * padding.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableHolder {
    float getScale();

    boolean isEnabledState();

    void setBackground(Drawable drawable);

    void setPadding(int left, int top, int right, int bottom);
}
