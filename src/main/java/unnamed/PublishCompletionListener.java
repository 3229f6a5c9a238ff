package unnamed;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import nico.styTool.PublishActivity;

/**
 * Save callback for a publish request: on success it closes the publishing activity, and in every
 * case it dismisses that activity's progress dialog.
 */
public class PublishCompletionListener extends SaveListener<String> {

    final PublishActivity activity;

    public PublishCompletionListener(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(String str, BmobException exception) {
        this.onPublished(str, exception);
    }

    /**
     * The dialog is dismissed after the success check, so it also closes on failure, when the
     * activity stays open.
     */
    public void onPublished(String str, BmobException exception) {
        if (exception == null) {
            activity.finish();
        }
        PublishActivity.getProgressDialog(activity).dismiss();
    }
}
