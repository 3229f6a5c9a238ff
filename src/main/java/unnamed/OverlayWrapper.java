/*
 * Exposes a ViewGroup's overlay through PopupCallback, forwarding each add and remove of drawables
 * and views to it; overlay content draws above the group's children and takes no part in layout.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

class OverlayWrapper implements PopupCallback {
    private final ViewGroupOverlay overlay;

    OverlayWrapper(ViewGroup view) {
        // The overlay is fetched once, so every later call acts on the same group.
        this.overlay = view.getOverlay();
    }

    public void removeDrawable(Drawable drawable) {
        this.overlay.remove(drawable);
    }

    public void removeView(View view) {
        this.overlay.remove(view);
    }

    public void addDrawable(Drawable drawable) {
        this.overlay.add(drawable);
    }

    public void addView(View view) {
        this.overlay.add(view);
    }
}
