package dump.b.b.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import nico.styTool.R;

/**
 * The floating log window: a small window over other apps (where the overlay permission is granted)
 * to which append adds lines. Bound by api_o, which hands it the lines.
 */
public class FloatWindowService extends Service {

    final IBinder binder = new FloatWindowBinder(this);
    View window;
    ScrollView scroll;
    TextView logText;
    boolean shown;

    @Override
    public void onCreate() {
        super.onCreate();
        window = LayoutInflater.from(this).inflate(R.layout.float_log, null);
        scroll = (ScrollView) window.findViewById(R.id.float_log_scroll);
        logText = (TextView) window.findViewById(R.id.float_log_text);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP | Gravity.START;
            ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).addView(window, params);
            shown = true;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** Adds a line to the window and scrolls to it. */
    public void append(String line) {
        logText.append(line + "\n");
        scroll.post(new ScrollDownRunnable(scroll));
    }

    @Override
    public void onDestroy() {
        if (shown) {
            ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(window);
            shown = false;
        }
        super.onDestroy();
    }
}
