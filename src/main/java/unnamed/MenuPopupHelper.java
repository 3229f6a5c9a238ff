/*
 * Lazily builds and shows a popup menu for a MenuBuilder anchored to a view. Settings are kept in
 * fields and copied into the popup when it is created. The popup is then reused until onDismiss
 * clears it, and the next show builds a new one. setCallback and setForceShowIcon also push to a
 * live popup, but anchor and gravity changes only reach the next popup created.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class MenuPopupHelper {

    private final Context context;

    private final MenuBuilder menu;

    private boolean forceShowIcon;

    private final boolean overflowMode;

    private final int popupStyleAttr;

    private final int popupStyleRes;

    private View anchorView;

    private MenuPopup popup;

    private PopupWindow.OnDismissListener dismissListener;

    private int gravity;

    private final PopupWindow.OnDismissListener internalDismissListener;

    private SelectionListener2 presenterCallback;

    /**
     * Picks the popup type from the screen's smaller side in pixels. On API 17+ the real size,
     * which includes system decorations, is measured. Example: a 1080x1920 screen gives 1080; if
     * the dimension resolves to 720 px, the cascading popup is used, otherwise the standard one.
     */
    private MenuPopup createPopup() {
        MenuPopup result;
        Display display = ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        if(Build.VERSION.SDK_INT >= 17) {
            display.getRealSize(point);
        } else {
            display.getSize(point);
        }

        if (Math.min(point.x, point.y) >= this.context.getResources().getDimensionPixelSize(Dimens.abc_cascading_menus_min_smallest_width)) {
            result = new CascadingMenuPopup(this.context, this.anchorView, this.popupStyleAttr, this.popupStyleRes, this.overflowMode);
        } else {
            result = new StandardMenuPopup(this.context, this.menu, this.anchorView, this.popupStyleAttr, this.popupStyleRes, this.overflowMode);
        }

        // Every setting is copied here, so a popup created later picks up values changed on the
        // helper while none was live.
        result.addMenu(this.menu);
        result.setOnDismissListener(this.internalDismissListener);
        result.setAnchorView(this.anchorView);
        result.setCallback(this.presenterCallback);
        result.setForceShowIcon(this.forceShowIcon);
        result.setGravity(this.gravity);
        return result;
    }

    public MenuPopupHelper(Context context, MenuBuilder menu, View anchorView, boolean overflowOnly, int popupStyleAttr) {
        this(context, menu, anchorView, overflowOnly, popupStyleAttr, 0);
    }

    public MenuPopupHelper(Context context, MenuBuilder menu, View anchorView, boolean overflowOnly, int popupStyleAttr, int popupStyleRes) {
        // Default gravity is the value of Gravity.START (8388611), so the popup aligns to the
        // anchor's start edge until setGravity changes it.
        this.gravity = 8388611;
        this.internalDismissListener = new DismissListener(this);
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.overflowMode = overflowOnly;
        this.popupStyleAttr = popupStyleAttr;
        this.popupStyleRes = popupStyleRes;
    }

    /**
     * The anchored flag only controls setShowTitle. Offsets and epicenter are applied only for
     * showAt; show() leaves the popup at its default position.
     */
    private void showInternal(int width, int height, boolean useContextMenuMenuPopup, boolean anchored) {
        MenuPopup popup = this.getPopup();
        popup.setShowTitle(anchored);
        if(useContextMenuMenuPopup) {
            // Masking with 7 keeps the horizontal bits of the layout-direction-resolved gravity,
            // and 5 is right alignment. In that case the x offset grows by the anchor's width.
            if((GravityUtils.resolveAbsoluteGravity(this.gravity, ColorStateHelper.getLayoutDirection(this.anchorView)) & 7) == 5) {
                width += this.anchorView.getWidth();
            }

            popup.setHorizontalOffset(width);
            popup.setVerticalOffset(height);
            // The epicenter is a square 48dp wide centred on the offset point. Example: at density
            // 2.0, halfSize is 48 px, so for (100, 200) the bounds are (52, 152, 148, 248).
            int halfSize = (int)(48.0F * this.context.getResources().getDisplayMetrics().density / 2.0F);
            Rect bounds = new Rect(width - halfSize, height - halfSize, width + halfSize, height + halfSize);
            popup.setEpicenterBounds(bounds);
        }

        popup.show();
    }

    public void dismiss() {
        if(this.isShowing()) {
            this.popup.dismiss();
        }

    }

    public boolean isShowing() {
        return this.popup != null && this.popup.isShowing();
    }

    /**
     * Creates the popup on first use and after each onDismiss, which sets the field back to null.
     */
    public MenuPopup getPopup() {
        if(this.popup == null) {
            this.popup = this.createPopup();
        }

        return this.popup;
    }

    /**
     * Throws only when no popup is showing and anchorView is null, since show() returns true in
     * every other case.
     */
    public void checkAnchor() {
        if(!this.show()) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setCallback(SelectionListener2 cb) {
        this.presenterCallback = cb;
        if(this.popup != null) {
            this.popup.setCallback(cb);
        }

    }

    public void setForceShowIcon(boolean forceShowIcon) {
        this.forceShowIcon = forceShowIcon;
        if(this.popup != null) {
            this.popup.setForceShowIcon(forceShowIcon);
        }

    }

    /**
     * Returns true without changes if a popup is already showing. It returns false only when there
     * is no anchor to show against.
     */
    public boolean show() {
        if(this.isShowing()) {
            return true;
        } else if(this.anchorView == null) {
            return false;
        } else {
            this.showInternal(0, 0, false, false);
            return true;
        }
    }

    public boolean showAt(int x, int y) {
        if(this.isShowing()) {
            return true;
        } else if(this.anchorView == null) {
            return false;
        } else {
            this.showInternal(x, y, true, true);
            return true;
        }
    }

    /**
     * Clearing the popup makes the next getPopup build a new one with the current anchor, gravity
     * and callback. Only after that is the caller's listener notified.
     */
    protected void onDismiss() {
        this.popup = null;
        if(this.dismissListener != null) {
            this.dismissListener.onDismiss();
        }

    }
}
