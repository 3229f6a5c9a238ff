/*
 * Last step of the multi-photo publish chain, run after PhotosUploadListener saves photoFiles:
 * both done overloads cast their arguments and route to onSaved.
 */
package unnamed;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import nico.styTool.PublishActivity;

class PhotoSaveListener extends SaveListener {
    final PhotosUploadListener parent;

    PhotoSaveListener(PhotosUploadListener parent) {
        this.parent = parent;
    }

    public void done(Object result, Object error) {
        this.onSaved((String)result, (BmobException)error);
    }

    public void done(Object result, BmobException error) {
        this.onSaved((String)result, error);
    }

    public void onSaved(String objectId, BmobException e) {
        if(e == null) {
            // A successful save publishes the parent's content with the saved photoFiles.
            PublishActivity.publishWithFiles(this.parent.activity, this.parent.content, this.parent.photoFiles);
        } else {
            // On failure the progress dialog is dismissed and the error message shown, while the
            // activity stays open.
            PublishActivity.getProgressDialog(this.parent.activity).dismiss();
            ToastUtil.showToast(this.parent.activity, e.getMessage(), 0);
        }

    }
}
