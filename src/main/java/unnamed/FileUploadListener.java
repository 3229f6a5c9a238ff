/*
 * After a BmobFile upload succeeds, saves the file's URL as a chat for the activity's deviceId;
 * failed uploads are dropped without notice.
 */
package unnamed;

import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UploadFileListener;

import nico.styTool.Main14Activity;

public class FileUploadListener extends UploadFileListener {

    final Main14Activity activity;
    final BmobFile file;

    public FileUploadListener(Main14Activity activity, BmobFile file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void done(BmobException e) {
        if(e == null) {
            // Passing 1 sets these saves apart from DateQueryListener's, which pass 0.
            Main14Activity.saveChatFor(this.activity, this.activity.deviceId, this.file.getFileUrl(), 1);
        }
    }
}
