/*
 * Network helpers built on HttpURLConnection: loadBitmap fetches an image and decodes it scaled to
 * fit an ImageView, and download copies a response body into a file. Both print and swallow any
 * exception, returning null or false. Both close the streams they opened in a finally block.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {

    public static Bitmap loadBitmap(String urlString, ImageView imageView) {
        Bitmap bitmap = null;
        InputStream stream = null;

        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(urlString).openConnection();
            stream = new BufferedInputStream(connection.getInputStream());
            // Marking with Integer.MAX_VALUE lets reset rewind the whole buffered response after
            // the bounds pass, so the image is requested only once.
            stream.mark(Integer.MAX_VALUE);

            BitmapFactory.Options factoryOptions = new BitmapFactory.Options();
            // A bounds-only decode fills in the image's width and height without allocating
            // pixels.
            factoryOptions.inJustDecodeBounds = true;

            BitmapFactory.decodeStream(stream, null, factoryOptions);

            final ImageSize imageSize = ImageUtils.getImageSize(imageView);
            // ImageUtils picks the sample size from those bounds and the target size it derives
            // from the view, and the second decode then produces the scaled bitmap.
            factoryOptions.inSampleSize = ImageUtils.calculateInSampleSize(factoryOptions, imageSize.width, imageSize.height);
            factoryOptions.inJustDecodeBounds = false;

            stream.reset();

            bitmap = BitmapFactory.decodeStream(stream, null, factoryOptions);
            connection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != stream) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        return bitmap;
    }

    public static boolean download(String urlString, File saveFile) {
        InputStream stream = null;
        FileOutputStream outputStream = null;

        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(urlString).openConnection();
            stream = connection.getInputStream();
            outputStream = new FileOutputStream(saveFile);

            // Copies 512 bytes at a time until read returns -1 at end of stream, writing only the
            // bytes actually read, since the last chunk may be partial.
            byte[] buffer = new byte[512];
            int read;
            while (-1 != (read = stream.read(buffer))) {
                outputStream.write(buffer, 0, read);
            }

            outputStream.flush();
            // The finally block still closes both streams after this return.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != stream) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (null != outputStream) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        // Reached only when an exception was caught during the transfer.
        return false;
    }
}
