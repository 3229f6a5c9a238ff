/*
 * Shows a single text overlay window at the top-left of the screen through the WindowManager,
 * without focus or touch. All state is static. The first show call initializes the window manager,
 * the layout parameters and the view, and later calls reuse that view and only change its text.
 * hide removes the view and swallows any error, such as the view not being attached.
 */
package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import nico.styTool.R;

public class ToastOverlay {

    private static View overlayView;
    private static WindowManager.LayoutParams layoutParams;
    private static WindowManager windowManager;

    public static void hide() {
        try {
            // Any failure is swallowed, including a call before init or while the view is not
            // shown.
            windowManager.removeView(overlayView);
        } catch (Exception ignored) {
        }
    }

    public static void init(Context context) {
        // The window manager comes from the application context, while the view below is inflated
        // from the context passed in; both stay in static fields.
        windowManager = (WindowManager) context.getApplicationContext().getSystemService(ByteStringDecoder.decode(new byte[]{}, ""));
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_TOAST, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        overlayView = LayoutInflater.from(context).inflate(R.layout.j7, null);
    }


    public static void show(Context context, String text) {
        // Initializes only once, so contexts passed to later calls are not used for setup.
        if(windowManager == null){
            init(context);
        }

        ((TextView) overlayView.findViewById(R.id.wb)).setText(text);

        try {
            // Adding a view that is already shown throws, and the empty catch swallows it, so a
            // repeated show only updates the text.
            windowManager.addView(overlayView, layoutParams);
        } catch (Exception e) {
        }
    }
}
