package unnamed;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import nico.styTool.PublishActivity;

/**
 * Save callback for a publish request: it finishes the activity only when no exception is
 * reported, and dismisses the activity's progress dialog on both outcomes.
 */
public class PublishSaveListener extends SaveListener<String> {

    final PublishActivity activity;

    public PublishSaveListener(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(String objectId, BmobException exception) {
        this.onPublishDone(objectId, exception);
    }

    /**
     * objectId is not read here; only the presence of an exception decides whether the activity
     * finishes.
     */
    public void onPublishDone(String objectId, BmobException exception) {
        if(exception == null) {
            activity.finish();
        }
        PublishActivity.getProgressDialog(activity).dismiss();
    }
}
