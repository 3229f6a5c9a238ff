/*
 * Snackbar action handler that opens the saved file. It launches an intent with the file's URI and
 * a decoded MIME type through the owning listener's activity, using request code 325.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

class OpenFileClickListener implements View.OnClickListener {
    final SaveFileLongClickListener listener;
    final File file;

    OpenFileClickListener(SaveFileLongClickListener listener, File file) {
        this.listener = listener;
        this.file = file;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(StringDecoder.decode(new byte[] {}, ""));
        // FLAG_ACTIVITY_NEW_TASK starts the target in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(this.file), StringDecoder.decode(new byte[] {}, ""));
        this.listener.activity.startActivityForResult(intent, 325);
    }
}
