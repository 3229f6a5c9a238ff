/*
 * Shows free space on the device's data partition and lets the user start or stop
 * FloatWindowService. ok binds the service through a shared ServiceConnection and, when overlay
 * drawing is allowed, also opens another activity from an intent built with StringDecoder strings.
 * no unbinds the service if it is bound and then stops it. onCreate can tint the status bar from a
 * stored preference and starts a FloatWindowManager that reports to a LogHandler.
 */
package nico.styTool;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Toast;

import dump.b.b.service.FloatWindowService;
import dump.z.BaseActivity_;

import unnamed.ApiServiceConnection;
import unnamed.FloatWindowManager;
import unnamed.LogHandler;
import unnamed.OverlayPermission;
import unnamed.PrefsStore;
import unnamed.StatusBarUtils;
import unnamed.StringDecoder;

public class api_o extends BaseActivity_{

    /**
     * no unbinds only while this is non-null and then clears it, so a second call skips
     * unbindService, which Android rejects for a connection that is not bound.
     */
    public FloatWindowService floatService;
    FloatWindowManager floatWindowManager;
    Handler handler;
    /**
     * Multiplies block size by free block count as longs, so the product cannot overflow int; for
     * example 4096-byte blocks times 1000 free blocks gives 4,096,000 bytes, which Formatter turns
     * into a readable size string.
     */
    private String availableStorage() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return Formatter.formatFileSize(this, blockSize * availableBlocks);
    }

    /**
     * Static bridge that lets code outside this class reach the private storage helper.
     */
    public static String availableStorageOf(api_o api_oVar) {
        return api_oVar.availableStorage();
    }

    /**
     * Shared by ok and no, because unbindService must get the same instance that bindService was
     * given.
     */
    private ServiceConnection serviceConnection = new ApiServiceConnection(this);

    public void no(View view) {
        if (floatService != null) {
            unbindService(this.serviceConnection);
            floatService = null;
        }
        // Runs even when nothing was bound, so a service that was started is stopped either way.
        stopService(new Intent(this, FloatWindowService.class));
    }

    public void ok(View view) {
        Intent intent = new Intent(this, FloatWindowService.class);
        // BIND_AUTO_CREATE creates the service if it is not already running, and the bind happens
        // before the permission check.
        bindService(intent, this.serviceConnection, BIND_AUTO_CREATE);
        String message;
        // Only the toast text depends on the permission result; the extra activity is launched
        // only when overlays are allowed.
        if (OverlayPermission.canDrawOverlays(this)) {
            Intent intent2 = new Intent(StringDecoder.decode(new byte[]{}, ""));
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent2.addCategory(StringDecoder.decode(new byte[]{}, ""));
            startActivity(intent2);
            message = StringDecoder.decode(new byte[]{}, "");
        } else {
            message = StringDecoder.decode(new byte[]{}, "");
        }
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i);
        if (((Boolean) PrefsStore.getPreference(this, StringDecoder.decode(new byte[]{}, ""), Boolean.valueOf(false))).booleanValue()) {
            StatusBarUtils.setStatusBarColor(this, getColorPrimary());
        }
        ActivityManager activityManager = (ActivityManager) getSystemService(StringDecoder.decode(new byte[]{}, ""));
        // A failure while building or starting the manager is only logged, so the screen still
        // opens.
        try {
            handler = new LogHandler(this);
            floatWindowManager = new FloatWindowManager(this, handler, 10035);
            floatWindowManager.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        getSharedPreferences(StringDecoder.decode(new byte[]{}, ""), MODE_PRIVATE).getBoolean(StringDecoder.decode(new byte[]{}, ""), true);
    }
}
