package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface SwipeItem {

    boolean isEnabled();

    boolean isReady();

    Drawable getDrawable();

    View getView();

    void setSize(int i, int i2);

    void setBounds(int i, int i2, int i3, int i4);

    void setDrawable(Drawable drawable);
}
