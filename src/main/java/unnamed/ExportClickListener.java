/*
 * On a click it shows a short toast that includes the external storage directory path. It then
 * builds an ExtractTask from the chosen Uri's file path, the activity's storage root, the
 * extractor's size and layout sizes from the screen, stores the task as the activity's current
 * task and starts it.
 */
package unnamed;

import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import dump.b.Main3Activity;

public class ExportClickListener implements View.OnClickListener {

    final Main3Activity activity;
    final Uri uri;

    public ExportClickListener(Main3Activity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void onClick(View view) {

        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity,
                StringDecoder.decode(new byte[]{}, "")
                        + Environment.getExternalStorageDirectory()
                        + StringDecoder.decode(new byte[]{}, ""),
                0)
                .show();

        // The extractor's size is passed to the task together with a starting value of 0L.
        long fileSize = Long.valueOf(Main3Activity.getExtractor(this.activity).getSize());
        // A quarter of the screen width, so 270 on a screen 1080 pixels wide.
        int logoWidth = ScreenUtils.getScreenWidth(this.activity) / 4;
        // 55 dp converted to pixels for the current display density.
        int progressHeight = ViewUtils.dpToPx(this.activity, 55);

        Main3Activity.setCurrentTask(this.activity, new ExtractTask(
                logoWidth, progressHeight,
                Main3Activity.getItemListener(this.activity),
                FileUtil.getPathFromUri(this.activity, uri),
                Main3Activity.getStorageRoot(this.activity),
                0L,
                fileSize,
                10));

        // The task is read back through the activity, so the task that starts is the one just
        // stored.
        Main3Activity.getCurrentTask(this.activity).start();

    }
}
