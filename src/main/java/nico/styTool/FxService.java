/*
 * Service that adds an inflated layout as a window through the WindowManager when it is created
 * and removes it when it is destroyed. Touches and clicks on the layout's button go to
 * FxTouchListener and FxClickListener, which receive this service. The two Handlers also receive
 * the service, and delayHandler is sent an empty message 500 ms after creation. The two storage
 * methods give the free space on the data directory and on external storage as readable size
 * strings.
 */
package nico.styTool;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.StatFs;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

public class FxService
        extends Service {
    public Handler uiHandler = new FxUiHandler(this);
    Button floatButton;
    LinearLayout floatLayout;
    WindowManager.LayoutParams layoutParams;
    Handler delayHandler = new FxDelayHandler(this);
    WindowManager windowManager;

    final String getDataStorageSize() {
        StatFs localStatFs = new StatFs(Environment.getDataDirectory().getPath());
        // count is a long, so the product is computed in long: 4096-byte blocks times 1,000,000
        // free blocks is 4,096,000,000, which is past the int limit.
        long count = localStatFs.getBlockSize();
        return Formatter.formatFileSize(this, count * localStatFs.getAvailableBlocks());
    }

    private void createFloatWindow() {
        this.layoutParams = new WindowManager.LayoutParams();
        Application localObject = getApplication();
        getApplication();
        // The WindowManager is stored so that onDestroy can remove the same view from the same
        // manager.
        this.windowManager = ((WindowManager) localObject.getSystemService("window"));
        this.layoutParams.type = 2002;
        this.layoutParams.format = 1;
        this.layoutParams.flags = 8;
        this.layoutParams.gravity = 17;
        this.layoutParams.x = 0;
        this.layoutParams.y = 0;
        this.layoutParams.width = -2;
        this.layoutParams.height = -2;
        // The layout is inflated with a null parent because addView below makes the WindowManager
        // its container.
        this.floatLayout = ((LinearLayout) LayoutInflater.from(getApplication()).inflate(R.layout.float_layout, null));
        this.windowManager.addView(this.floatLayout, this.layoutParams);
        this.floatButton = ((Button) this.floatLayout.findViewById(R.id.float_id));
        this.floatLayout.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        // The listeners are attached only after the view is added and measured, so they act on a
        // layout that is already in the window.
        this.floatButton.setOnTouchListener(new FxTouchListener(this));
        this.floatButton.setOnClickListener(new FxClickListener(this));
    }

    final String getExternalStorageSize () {
        StatFs localStatFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long count = localStatFs.getBlockSize();
        return Formatter.formatFileSize(this, count * localStatFs.getAvailableBlocks());
    }

    public IBinder onBind(Intent paramIntent) {
        return null;
    }

    public void onCreate() {
        super.onCreate();
        createFloatWindow();
        this.delayHandler.sendEmptyMessageDelayed(0, 500L);
    }

    public void onDestroy() {
        super.onDestroy();
        // The null check skips removal when createFloatWindow did not get as far as inflating the
        // layout.
        if (this.floatLayout != null) {
            this.windowManager.removeView(this.floatLayout);
        }
    }
}
