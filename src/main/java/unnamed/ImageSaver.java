/*
 * Writes a bitmap as a full-quality PNG into a folder under external storage, naming the file from
 * the current time in milliseconds. It can then announce the file by broadcast or media scan, and
 * it always shows a toast with the outcome.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

public class ImageSaver {
    
    
    /**
     * No MIME types and no completion callback are given, so the scan runs without reporting back.
     */
    private static void scanMediaFile(Context context, String absolutePath) {
        MediaScannerConnection.scanFile(
                context, new String[]{absolutePath}, null, null
        );
    }
    public static void saveBitmap(Context context, Bitmap bitmap, ImageSaveTarget target) {
        File mainFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), StringDecoder.decode(new byte[]{}, ""));
        if (!mainFolder.exists()) {
            mainFolder.mkdirs();
        }
        
        // Names follow the clock, so saves made in different milliseconds get different files.
        String filename = System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, "");
        File file = new File(mainFolder, filename);
        Exception error = null;
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            error = e;
        } finally {
            // Either notice is sent only after a write without errors; any other target value
            // sends none.
            if (error == null && target == ImageSaveTarget.BROADCAST) {
                broadcastImageAdded(context, file.getAbsolutePath());
            } else if (error == null && target == ImageSaveTarget.MEDIA_SCAN) {
                scanMediaFile(context, file.getAbsolutePath());
            }
            if(!bitmap.isRecycled()) {
                System.gc();
            }
            // On failure the toast shows the exception's message, otherwise decoded text around
            // the saved path.
            Toast.makeText(context, error != null ? error.getMessage() : StringDecoder.decode(new byte[]{}, "") + file.getAbsolutePath() + StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        }

    }

    private static void broadcastImageAdded(Context context, String filepath) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, ""), Uri.parse(StringDecoder.decode(new byte[]{}, "") + filepath));
        context.sendBroadcast(intent);
    }
}
