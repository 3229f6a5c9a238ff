package unnamed;

import mivefen.Activity.Main15Activity;

/**
 * Loads the tool list's names, the titles that ActivityNavigator opens, and tells the list's handler (123).
 */
public class LoadDataRunnable implements Runnable {
    final Main15Activity activity;

    public LoadDataRunnable(Main15Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Main15Activity.getItems(this.activity).addAll(ActivityNavigator.titles());
        Main15Activity.getHandler(this.activity).sendEmptyMessage(123);
    }
}
