/*
 * Stand-in for the Bmob SDK's file (cn.bmob.v3.datatype), which no registry serves: an upload
 * copies the file into the app's own storage (files/bmob_files) and its URL is a file:// URL
 * of that copy.
 */
package cn.bmob.v3.datatype;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.UUID;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UploadFileListener;

public class BmobFile implements Serializable {

    private String filename;
    private String url;
    private transient File localFile;

    private BmobFile() {
    }

    public BmobFile(File file) {
        this.localFile = file;
        this.filename = file.getName();
    }

    public String getFileUrl() {
        return url;
    }

    public String getUrl() {
        return url;
    }

    public void uploadblock(final UploadFileListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        File dir = new File(Bmob.getApplicationContext().getFilesDir(), "bmob_files");
        final File copy = new File(dir, UUID.randomUUID().toString().substring(0, 8) + "_" + filename);
        BmobException error = null;
        // Unlike the real SDK, which uploads in the background and reports progress as it goes,
        // this copies the file on the calling thread, posts only the callback, and reports
        // progress once, at 100.
        try {
            if (localFile == null || !localFile.isFile()) {
                throw new IOException("no such file: " + localFile);
            }
            dir.mkdirs();
            InputStream in = new FileInputStream(localFile);
            try {
                OutputStream out = new FileOutputStream(copy);
                try {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            error = new BmobException(9015, e.getMessage());
        }
        final BmobException result = error;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (result == null) {
                    url = "file://" + copy.getAbsolutePath();
                    listener.onProgress(100);
                }
                listener.done(result);
            }
        });
    }
}
