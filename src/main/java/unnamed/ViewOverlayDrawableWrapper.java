package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOverlay;

class ViewOverlayDrawableWrapper implements DrawableCallback {
    private final ViewOverlay overlay;

    ViewOverlayDrawableWrapper(View target) {
        overlay = target.getOverlay();
    }

    // Adds the drawable to the view's overlay
    @Override
    public void attachDrawable(Drawable drawable) {
        overlay.add(drawable);
    }

    // Removes the drawable from the view's overlay
    @Override
    public void detachDrawable(Drawable wrapped) {
        overlay.remove(wrapped);
    }
}
