package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * One load of ImageLoader2: a local path is decoded at the view's size; a url (isFromNet) is
 * first copied into the disk cache (where that is enabled, a copy already there is used).
 */
class ImageLoadTask implements Runnable {

    final ImageLoader2 loader;
    final boolean isFromNet;
    final ImageView imageView;
    final String url;

    ImageLoadTask(ImageLoader2 loader, boolean isFromNet, ImageView imageView, String url) {
        this.loader = loader;
        this.isFromNet = isFromNet;
        this.imageView = imageView;
        this.url = url;
    }

    @Override
    public void run() {
        Bitmap bm = null;
        try {
            if (!isFromNet) {
                bm = loader.loadBitmap(url, imageView);
            } else {
                File file = loader.getDiskCacheFile(imageView.getContext(), loader.hashKeyForDisk(url));
                if (!loader.enabled || !file.exists()) {
                    download(file);
                }
                bm = loader.loadBitmap(file.getPath(), imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loader.addBitmapToCache(url, bm);
        loader.sendBitmapMessage(url, imageView, bm);
        loader.threadLimit.release();
    }

    private void download(File file) throws Exception {
        InputStream in = new URL(url).openStream();
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            } finally {
                out.close();
            }
        } catch (Exception e) {
            file.delete();
            throw e;
        } finally {
            in.close();
        }
    }
}
