/*
 * Started service that runs one DownloadTask on a worker thread, driven by intents whose "flag"
 * extra is start, pause, resume or stop. The state field is shared by onStartCommand, the worker
 * thread and onDestroy: only states 0 and 2 let startDownload launch the thread, and the thread
 * turns 0 or 3 into 1 before calling download. The static instance is set in onCreate and cleared
 * in onDestroy, so other code can read progress and state while the service exists.
 */
package nico.styTool;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DownloadService
        extends Service {
    private static DownloadService instance = null;
    int state;
    DownloadTask downloadTask;
    DownloadThread downloadThread;
    String downloadUrl;
    int progress = 0;

    private DownloadObserver listener = new DownloadObserverImpl(this);
    String fileType;

    public static DownloadService getInstance() {
        return instance;
    }

    private void startDownload() {
        if ((this.state == 0) || (this.state == 2)) {
            // A Thread can be started only once, so a worker that is not alive is replaced with a
            // new one before start is called.
            if ((this.downloadThread != null) && (!this.downloadThread.isAlive())) {
                this.downloadThread = new DownloadThread();
            }
            if (!this.downloadThread.isAlive()) {
                this.downloadThread.start();
            }
        }
    }

    public IBinder onBind(Intent paramIntent) {
        return null;
    }


    class DownloadThread
            extends Thread {
        DownloadThread() {
        }

        public void run() {
            // The worker reads and writes the service's state field directly, with no locking
            // between it and the service's callbacks.
            if ((DownloadService.this.state == 0) || (DownloadService.this.state == 3)) {
                DownloadService.this.state = 1;
            }
            DownloadService.this.downloadTask.download();
        }
    }

    public void onCreate() {
        instance = this;
        this.state = 0;
        super.onCreate();
    }

    public void onDestroy() {
        try {
            this.state = 0;
            this.downloadThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        this.downloadThread = null;
        instance = null;
        super.onDestroy();
    }

    public void onStart(Intent intent, int startId) {
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        // The url and file type are stored on every intent, but the task is built only from the
        // first intent's values, because later intents reuse the existing downloadTask.
        String str = intent.getExtras().getString("flag");
        this.downloadUrl = intent.getExtras().getString("url");
        this.fileType = intent.getExtras().getString("filetype");
        if (this.downloadThread == null) {
            this.downloadThread = new DownloadThread();

        }
        if (this.downloadTask == null) {
            this.downloadTask = new DownloadTask(this, this.downloadUrl, this.fileType);
        }
        // The same listener is set again on every intent, so the task always reports to this
        // service's observer.
        this.downloadTask.setListener(this.listener);
        if (str.equals("start")) {
            startDownload();
        } else if (str.equals("pause")) {
            this.downloadTask.pauseDownload();
        } else if (str.equals("resume")) {
            this.downloadTask.resumeDownload();
        } else if (str.equals("stop")) {
            this.downloadTask.stopDownload();
            // The task is stopped before stopSelf, so onDestroy then only has to wait for the
            // worker thread to end.
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public int getProgress() {
        return this.progress;
    }

    public int getState() {
        return this.state;
    }
}
