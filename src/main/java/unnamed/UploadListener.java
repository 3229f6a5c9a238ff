/*
 * Finishes the upload started by UploadEditorActionListener. On success it puts the uploaded
 * file's URL on the clipboard and shows a short toast. On failure it shows a toast with the
 * exception message appended. Progress updates are ignored.
 */
package unnamed;

import android.content.ClipboardManager;
import android.widget.Toast;

import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UploadFileListener;

class UploadListener extends UploadFileListener {
    final UploadEditorActionListener outer;
    final BmobFile file;

    UploadListener(UploadEditorActionListener outer, BmobFile file) {
        this.outer = outer;
        this.file = file;
    }

    @Override
    public void done(BmobException e) {
        if(e == null) {
            ClipboardManager cm = (ClipboardManager)outer.activity.getSystemService(StringDecoder.decode(new byte[]{}, ""));
            // The URL is taken from the same BmobFile object that was uploaded, and only after
            // done reports no exception.
            cm.setText(file.getFileUrl());
            Toast.makeText(outer.activity, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(outer.activity, StringDecoder.decode(new byte[]{}, "") + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onProgress(Integer progress) {
    }
}
