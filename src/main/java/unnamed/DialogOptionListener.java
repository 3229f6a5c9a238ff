/*
 * Handles a choice from a list dialog. The first item opens sizeActivity, and the second deletes a
 * directory under external storage through FileUtil. Any other index does nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;

import nico.styTool.sizeActivity;

final class DialogOptionListener implements DialogInterface.OnClickListener {
    final FragmentActivity activity;

    DialogOptionListener(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent i;
        switch (which) {
            case 0:
                i = new Intent(activity, sizeActivity.class);
                this.activity.startActivity(i);
                break;
            case 1:
                // The target is the external storage root's absolute path with a decoded suffix
                // appended. Case 1 is the last case, so it needs no break.
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + StringDecoder.decode(new byte[]{}, "");
                FileUtil.deleteDirectory(this.activity, path);
        }

    }
}
