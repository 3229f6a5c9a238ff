/*
 * Second step of the single-file publish chain, run after FileUploadListener2 saves photoFiles:
 * both done overloads cast their arguments and route to onSaved.
 */
package unnamed;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import nico.styTool.PublishActivity;

class ObjectIdSaveListener extends SaveListener {
    final FileUploadListener2 parent;

    ObjectIdSaveListener(FileUploadListener2 parent) {
        this.parent = parent;
    }

    public void done(Object result, Object error) {
        // The error must be null or a BmobException, else the cast throws.
        this.onSaved((String)result, (BmobException)error);
    }

    public void done(Object result, BmobException error) {
        this.onSaved((String)result, error);
    }

    public void onSaved(String s, BmobException e) {
        if(e == null) {
            // Copies the saved object's id onto recordFiles before publishing the content with
            // photoFiles.
            this.parent.recordFiles.setObjectId(this.parent.photoFiles.getObjectId());
            PublishActivity.publishWithFiles(this.parent.activity, this.parent.content, this.parent.photoFiles);
        } else {
            // A failed save closes the activity without any message.
            this.parent.activity.finish();
        }

    }
}
