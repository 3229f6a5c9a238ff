/*
 * Download service subclass that gives its base service a foreground progress notification, a job
 * scheduler on SDK 21 and above, and the download manager held by the DownloadHelper singleton.
 * When a task changes state and notifications are enabled, it posts a completed or failed
 * notification keyed by task id, skipping remove actions.
 */
package com.lzx.starrysky.playback.download;

import android.app.Notification;

import unnamed.BaseDownloadService;
import unnamed.DownloadHelper;
import unnamed.DownloadNotifications;
import unnamed.DownloadTaskManager;
import unnamed.ExoDrawables;
import unnamed.ExoStrings;
import unnamed.JobSchedulerWrapper;
import unnamed.NotificationHelper;
import unnamed.PlatformUtil;
import unnamed.TaskScheduler;

public class ExoDownloadService extends BaseDownloadService {

    public ExoDownloadService() {
        // The first argument is 1 when DownloadHelper reports notifications enabled and 0
        // otherwise; "download_channel" is the same channel id used by every notification built
        // below.
        super(DownloadHelper.getInstance().isNotificationEnabled() ? 1 : 0,
                1000L,
                "download_channel",
                ExoStrings.exo_download_notification_channel_name);
    }

    @Override
    public Notification getForegroundNotification(DownloadTaskManager.TaskStatus[] downloads) {
        // One progress notification covers the whole downloads array, on the same channel as the
        // per-task notifications.
        return DownloadNotifications.buildProgressNotification(this,
                ExoDrawables.exo_controls_play,
                "download_channel",
                null,
                null,
                downloads);
    }

    protected JobSchedulerWrapper createScheduler() {
        // Below SDK 21 no scheduler is created and null is returned, so getScheduler returns null
        // there too.
        if (PlatformUtil.SDK_INT >= 21) {
            return new JobSchedulerWrapper(this, 1);
        }
        return null;
    }

    @Override
    public DownloadTaskManager getDownloadManager() {
        return DownloadHelper.getInstance().getDownloadManager();
    }

    @Override
    public TaskScheduler getScheduler() {
        // Each call builds a new JobSchedulerWrapper rather than reusing one.
        return createScheduler();
    }

    @Override
    public void onTaskStateChanged(DownloadTaskManager.TaskStatus download) {
        // With notifications disabled nothing is posted for any state.
        if (!DownloadHelper.getInstance().isNotificationEnabled()) {
            return;
        }

        int state = download.state;
        // Remove actions post nothing.
        if (download.action.isRemoveAction) {
            return;
        }
        Notification notification = null;

        // Only states 2 and 4 build a notification, both with text decoded as UTF-8 from the
        // action's data bytes; any other state leaves notification null.
        if (state == 2) {
            notification = DownloadNotifications.buildCompletedNotification(
                    this,
                    ExoDrawables.exo_controls_play,
                    "download_channel",
                    null,
                    PlatformUtil.fromUtf8Bytes(download.action.data));
        } else if (download.state == 4) {
            notification = DownloadNotifications.buildFailedNotification(
                    this,
                    ExoDrawables.exo_controls_play,
                    "download_channel",
                    null,
                    PlatformUtil.fromUtf8Bytes(download.action.data));
        }
        // Ids are offset by 2 from taskId, so task 5 uses id 7; for states other than 2 and 4 the
        // null notification is passed under that id.
        NotificationHelper.setNotification(this, download.taskId + 2, notification);
    }
}
