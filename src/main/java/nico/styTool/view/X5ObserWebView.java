/*
 * WebView subclass that reports scroll changes and long presses on images and links to optional
 * listeners. The touch intercept stores the last touch point, and the long-click handler passes
 * that point on. Both scroll hooks forward the new offsets to one callback. A select listener must
 * also implement x5_Tool.LongClickHandler, because it is cast to that type when a matching long
 * press occurs.
 */
package nico.styTool.view;

import a.A.A.io.x5_Tool;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tencent.smtt.sdk.URLUtil;
import com.tencent.smtt.sdk.WebView;

public class X5ObserWebView extends WebView {

    public OnScrollChangedCallback scrollCallback;
    /**
     * Set through setOnSelectItemListener, and cast to x5_Tool.LongClickHandler when an image or
     * link is long-pressed.
     */
    public OnSelectItemListener selectItemListener;
    // 点击的坐标
    public int lastTouchX = 0;
    /**
     * Both values start at 0, so a long press before any intercepted touch reports (0, 0).
     */
    public int lastTouchY = 0;

    public X5ObserWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Only this constructor installs the long-click handler; the one-argument constructor does
        // not.
        this.setOnLongClickListener(view -> {
            X5ObserWebView.HitTestResult result = getHitTestResult();
            if (result == null) {
                return  false;
            }

            int type = result.getType();
            String extra = result.getExtra();
            switch( type )
            {

                // Hit types 8 and 5 go to onImageLongClick and type 7 goes to onLinkLongClick. Any
                // other type is ignored.
                case 8:
                case 5:
                    // The listener is called only when it is set, the extra is non-null and the
                    // extra is a valid URL.
                    if (selectItemListener != null && extra != null && URLUtil.isValidUrl(extra)){
                        ((x5_Tool.LongClickHandler) selectItemListener).onImageLongClick(lastTouchX, lastTouchY, result.getType(), extra);
                    }
                    break;

                case 7:
                    if (selectItemListener != null && extra != null && URLUtil.isValidUrl(extra)){
                        ((x5_Tool.LongClickHandler) selectItemListener).onLinkLongClick(lastTouchX, lastTouchY, result.getType(), extra);
                    }
                    break;
            }
            // Returning false leaves the long click unconsumed, so default handling still runs.
            return false;
        });
    }

    public X5ObserWebView(Context context) {
        super(context);
    }

    public OnScrollChangedCallback getOnScrollChangedCallback() {
        return scrollCallback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The coordinates are truncated to int here, so the long-click handler can report where
        // the press began.
        lastTouchX = (int) ev.getX();
        lastTouchY = (int) ev.getY();
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The callback receives the new left and top offsets l and t, not the distances scrolled.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollCallback != null) {
            scrollCallback.onScrolled(l, t);
        }
    }

    public void setOnScrollChangedCallback(final OnScrollChangedCallback onScrollChangedCallback) {
        this.scrollCallback = onScrollChangedCallback;
    }

    public void setOnSelectItemListener(OnSelectItemListener listener) {
        this.selectItemListener = listener;
    }

    @Override
    public void super_onScrollChanged(int l, int t, int oldl, int oldt) {
        // This hook forwards to the same callback, so a listener sees scroll changes reported
        // through either path.
        super.super_onScrollChanged(l, t, oldl, oldt);
        if (scrollCallback != null) {
            scrollCallback.onScrolled(l, t);
        }
    }

    /**
     * Impliment in the activity/fragment/view that you want to listen to the webview
     */
    public interface OnScrollChangedCallback {
        public void onScrolled(int dx, int dy);
    }

    /**
     * Declares no methods; the callbacks come from the LongClickHandler cast.
     */
    public interface OnSelectItemListener {
    }
}
