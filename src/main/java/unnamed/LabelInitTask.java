/*
 * Initialises a SettingLabelView later, when run. It links the view with id viewId from the host
 * activity, skipping this when the id is 0, and then applies the checked state that readValue
 * returns. When viewId is non-zero, context must be an Activity or the cast fails.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import nico.styTool.SettingLabelView;

public class LabelInitTask implements Runnable {
    final SettingLabelView labelView;
    final int viewId;
    final Context context;

    public LabelInitTask(SettingLabelView labelView, int viewId, Context context) {
        this.labelView = labelView;
        this.viewId = viewId;
        this.context = context;
    }

    @Override
    public void run() {
        if (viewId != 0) {
            SettingLabelView.setLinkedView(labelView, ((Activity) context).findViewById(viewId));
        }
        SettingLabelView.applyChecked(labelView, SettingLabelView.readValue(labelView));
    }
}
