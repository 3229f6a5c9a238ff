/*
 * Stand-in for the Bmob SDK's listener (cn.bmob.v3.listener), which no registry serves: the
 * progress (in percent) and the end of a file upload, called on the main thread.
 */
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class UploadFileListener {

    public abstract void done(BmobException e);

    public void onProgress(Integer percent) {
    }
}
