/*
 * Background scan that queries the external images MediaStore table and groups the results by
 * parent folder. For each folder seen for the first time, it builds a FileEntry holding the folder
 * path, the first image path found and the count of matching files, then appends it to the
 * activity's folder list. It also records the folder with the largest count as the current
 * directory. When the cursor is exhausted, it closes the cursor and sends the scan-finished
 * message that ScanHandler handles.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import nico.styTool.ChoseImg_styT;

public class ImageScanThread extends Thread {
    final ChoseImg_styT activity;

    public ImageScanThread(ChoseImg_styT activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = this.activity.getContentResolver();
        Cursor cursor = contentResolver.query(imageUri, null, StringDecoder.decode(new byte[]{}, ""), new String[]{StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "")}, StringDecoder.decode(new byte[]{}, ""));
        Set<String> dirPaths = new HashSet();

        while (true) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, "")));
                File parentFile = (new File(path)).getParentFile();
                if (parentFile != null) {
                    String dirPath = parentFile.getAbsolutePath();
                    // The set makes sure each folder yields one FileEntry however many images it
                    // holds; for example, ten photos in one directory add a single entry.
                    if (!dirPaths.contains(dirPath)) {
                        dirPaths.add(dirPath);
                        FileEntry folder = new FileEntry();
                        folder.setPath(dirPath);
                        folder.setTitle(path);
                        // Folders whose listing fails (list() returns null) are skipped and never
                        // counted.
                        if (parentFile.list() != null) {
                            int picSize = parentFile.list(new ImageDirFilter(this)).length;
                            folder.setPosition(picSize);
                            ChoseImg_styT.getFolders(this.activity).add(folder);
                            // remember the folder holding the most images
                            if (picSize > ChoseImg_styT.getImageCount(this.activity)) {
                                ChoseImg_styT.setImageCount(this.activity, picSize);
                                ChoseImg_styT.setCurrentDir(this.activity, parentFile);
                            }
                        }
                    }
                }
            }

            cursor.close();
            // 272 signals that the scan has finished
            ChoseImg_styT.getHandler(this.activity).sendEmptyMessage(272);
            return;
        }
    }
}
