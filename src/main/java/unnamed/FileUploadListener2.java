/*
 * First callback in the single-file publish chain: after the upload succeeds it records the file
 * URL on photoFiles and saves that object, handing the follow-up to ObjectIdSaveListener; on
 * failure it dismisses the activity's progress dialog and shows the error message.
 */
package unnamed;

import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UploadFileListener;

import nico.styTool.PhontoFiles;
import nico.styTool.PublishActivity;

public class FileUploadListener2 extends UploadFileListener {
    /**
     * These fields are read later by ObjectIdSaveListener through its parent reference.
     */
    final PublishActivity activity;
    final PhontoFiles photoFiles;
    final BmobFile file;
    final PhontoFiles recordFiles;
    final String content;

    public FileUploadListener2(PublishActivity activity, PhontoFiles photoFiles, BmobFile file, PhontoFiles recordFiles, String content) {
        this.activity = activity;
        this.photoFiles = photoFiles;
        this.file = file;
        this.recordFiles = recordFiles;
        this.content = content;
    }

    /**
     * Upload progress is ignored.
     */
    public void onProgress(Integer progress) {
    }

    public void done(BmobException e) {
        if(e == null) {
            this.photoFiles.setPhoto(this.file.getFileUrl());
            // Passing this lets the save callback reach recordFiles, content and the activity.
            this.photoFiles.save(new ObjectIdSaveListener((FileUploadListener2)this));
        } else {
            PublishActivity.getProgressDialog(this.activity).dismiss();
            ToastUtil.showToast(this.activity, e.getMessage(), 0);
        }

    }
}
