/*
 * Long-press handler that starts saving data to a new file. It builds a timestamped path under the
 * given directory and prepares a snackbar whose action opens that file. Then it shows the progress
 * dialog and hands the write to a SaveFileThread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.view.View;

import mivefen.Activity.Main10Activity;

import java.io.File;

public class SaveFileLongClickListener implements View.OnLongClickListener {
    final Main10Activity activity;
    final String path;
    final ProgressDialog progressDialog;

    public SaveFileLongClickListener(Main10Activity activity, String path, ProgressDialog progressDialog) {
        this.activity = activity;
        this.path = path;
        this.progressDialog = progressDialog;
    }

    @Override
    public boolean onLongClick(View view) {
        // activity.filePath is shared state: SaveFileThread writes to it later, so it must be set
        // before the thread starts. The millisecond timestamp gives presses in different
        // milliseconds distinct names.
        this.activity.filePath = this.path + StringDecoder.decode(new byte[] {}, "") + System.currentTimeMillis() + StringDecoder.decode(new byte[] {}, "");
        File file = new File(this.activity.filePath);
        // A duration of -1 is Snackbar.LENGTH_SHORT. The snackbar is stored on the activity
        // because the result handler shows activity.snackbar after a successful save.
        this.activity.snackbar = Snackbar.make(this.activity.rootLayout, StringDecoder.decode(new byte[] {}, "") + this.activity.filePath, -1);
        this.activity.snackbar.setAction(StringDecoder.decode(new byte[] {}, ""), new OpenFileClickListener(this, file));
        this.activity.snackbar.setActionTextColor(Color.GREEN);
        this.progressDialog.show();
        new SaveFileThread(this).start();
        // Returns false, so the long click is reported as not consumed.
        return false;
    }
}
