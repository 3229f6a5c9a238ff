/*
 * Creates the file at the given path if it does not exist yet; if creation throws, it shows a
 * short Toast with the exception message.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.io.File;

public class FileUtils2 {
    public static String createFileIfMissing(Context mContext, String path) {
        File file = new File(path);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                Toast.makeText(mContext, StringDecoder.decode(new byte[]{}, "") + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }


        // Returns the same path string whether or not the file was created.
        return path;
    }
}
