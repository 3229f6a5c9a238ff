/*
 * Batch-upload callback that starts the multi-photo publish chain: on success it attaches the
 * uploaded files to photoFiles and saves it, handing the result to PhotoSaveListener; on error it
 * shows a toast with the error code and message.
 */
package unnamed;

import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.listener.UploadBatchListener;

import java.util.List;

import nico.styTool.PhontoFiles;
import nico.styTool.PublishActivity;

public class PhotosUploadListener implements UploadBatchListener {
    final PublishActivity activity;
    final PhontoFiles photoFiles;
    final String content;

    public PhotosUploadListener(PublishActivity activity, PhontoFiles files, String content) {
        this.activity = activity;
        this.photoFiles = files;
        this.content = content;
    }

    public void onError(int errorCode, String errorMsg) {
        // The toast text joins two StringDecoder results with the numeric code and the message.
        ToastUtil.showToast(this.activity, StringDecoder.decode(new byte[]{}, "") + errorCode + StringDecoder.decode(new byte[]{}, "") + errorMsg, 0);
    }

    /**
     * Per-file progress is ignored.
     */
    public void onProgress(int curIndex, int curPercent, int total, int totalPercent) {
    }

    public void onSuccess(List<BmobFile> files, List<String> urls) {
        this.photoFiles.setPhotos(files);
        this.photoFiles.save(new PhotoSaveListener((PhotosUploadListener)this));
    }
}
