/*
 * Completion callback for an avatar upload. On success it attaches the uploaded file to
 * UserProfileActivity's pending user and submits the profile; on failure it dismisses the progress
 * dialog and shows the error as a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UploadFileListener;

import nico.styTool.UserProfileActivity;

/** With the avatar uploaded, saves the profile with it. */
public class AvatarUploadListener extends UploadFileListener {

    final UserProfileActivity activity;
    final BmobFile file;

    public AvatarUploadListener(UserProfileActivity activity, BmobFile file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void done(BmobException e) {
        if (e == null) {
            // The file is set before submitProfile runs, so the submitted profile includes it.
            UserProfileActivity.getUpdatedUser(activity).setAuvter(file);
            UserProfileActivity.submitProfile(activity);
        } else {
            UserProfileActivity.getProgressDialog(activity).dismiss();
            Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
