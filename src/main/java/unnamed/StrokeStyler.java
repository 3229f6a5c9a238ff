/*
 * Interface for styling a SwipeItem's stroke, corner radius and shadow. setStroke sets things up
 * from a context, a color state list and three floats. Paired getters and setters then read or
 * change single values for one item. Two reset methods exist: one takes no item, one takes a
 * SwipeItem.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

public interface StrokeStyler {
    void setStroke(SwipeItem swipeItem, Context context, ColorStateList colorStateList, float f, float f2, float f3);

    void setStrokeWidth(SwipeItem swipeItem, float f);

    float getStrokeWidth(SwipeItem swipeItem);

    void setCornerRadius(SwipeItem swipeItem, float f);

    float getCornerRadius(SwipeItem swipeItem);

    void setShadowRadius(SwipeItem swipeItem, float f);

    float getShadowRadius(SwipeItem swipeItem);

    float getShadowDx(SwipeItem swipeItem);

    float getShadowDy(SwipeItem swipeItem);

    void clearShadow(SwipeItem swipeItem);

    void setStrokeColor(SwipeItem swipeItem, ColorStateList colorStateList);

    ColorStateList getStrokeColor(SwipeItem swipeItem);

    void reset();

    void resetStroke(SwipeItem swipeItem);
}
