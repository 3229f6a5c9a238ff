/*
 * Reads the name, URL and description text and the selected image path from AddActivity. It then
 * starts a block upload of that image file through BmobFile, with an UploadGoodsListener that
 * carries those values, and closes the activity. The values are captured as strings first, so the
 * listener does not need the activity after finish.
 */
package unnamed;

import android.view.View;

import cn.bmob.v3.datatype.BmobFile;

import mivefen.luhui.AddActivity;

import java.io.File;

public class UploadClickListener implements View.OnClickListener {
    final AddActivity activity;

    public UploadClickListener(AddActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        String name = activity.nameInput.getText().toString();
        String url = activity.urlInput.getText().toString();
        String desc = activity.descInput.getText().toString();
        // imagePath must be set by the image picker before this click; a null path makes the File
        // constructor throw NullPointerException.
        String imagePath = activity.imagePath;
        System.out.println(activity.imagePath);
        final BmobFile bmobFile = new BmobFile(new File(imagePath));
        final BmobFile finalBmobFile = bmobFile;
        bmobFile.uploadblock(new UploadGoodsListener(UploadClickListener.this, name, url, desc, finalBmobFile));

        activity.finish();
    }
}
