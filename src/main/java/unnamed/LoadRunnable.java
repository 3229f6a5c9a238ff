package unnamed;

import nico.styTool.FileList;
import nico.styTool.HCActivity;

/**
 * Reads the picker's folder in the background while HCActivity shows, so that FileList opens on it.
 */
public class LoadRunnable implements Runnable {

    final HCActivity activity;

    public LoadRunnable(HCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            FileList.scanDirectory(FileList.currentPath);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
