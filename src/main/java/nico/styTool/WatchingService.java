/*
 * Background service that runs TopActivityPoller every 500 ms on a Timer started by the first
 * start command. The public handler, activityManager and currentPackage fields are there for the
 * poller to use. The timer is cancelled on destroy, and when the task is removed a one-shot alarm
 * restarts the service 500 ms later.
 */
package nico.styTool;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;

import java.util.Timer;

import unnamed.TopActivityPoller;
import unnamed.StringDecoder;

public class WatchingService extends Service {
    public Handler handler = new Handler();
    private NotificationManager notificationManager;
    public ActivityManager activityManager;
    private Timer timer;
    public String currentPackage = null;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        activityManager = (ActivityManager) getSystemService(StringDecoder.decode(new byte[]{}, ""));
        notificationManager = (NotificationManager) getSystemService(StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The null check means repeated startService calls never create a second timer.
        if (timer == null) {
            timer = new Timer();
            // No initial delay and a fixed 500 ms rate; the poller runs on the Timer's thread, not
            // the main thread.
            timer.scheduleAtFixedRate(new TopActivityPoller(this), 0, 500);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
            // Cleared so that a later start command can create a fresh timer.
            timer = null;
        }
        super.onDestroy();
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Intent restartServiceIntent = new Intent(getApplicationContext(), this.getClass());
        restartServiceIntent.setPackage(getPackageName());

        // FLAG_ONE_SHOT makes the pending intent usable only once.
        PendingIntent restartServicePendingIntent = PendingIntent.getService(getApplicationContext(), 1, restartServiceIntent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, ""));
        // ELAPSED_REALTIME does not wake the device, so while it sleeps the restart waits until it
        // is next awake.
        alarmService.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 500, restartServicePendingIntent);
        super.onTaskRemoved(rootIntent);
    }
}
