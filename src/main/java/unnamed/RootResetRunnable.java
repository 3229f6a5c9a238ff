/*
 * Sets FileList's shared static file filter to a decoded string and then rescans the current
 * FileList path with that filter in place.
 */
package unnamed;

import nico.styTool.FJActivity;
import nico.styTool.FileList;

public class RootResetRunnable implements Runnable {
    final FJActivity activity;

    public RootResetRunnable(FJActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FileList.fileFilter = StringDecoder.decode(new byte[]{}, "");
        FileList.scanDirectory(FileList.currentPath);
    }
}
