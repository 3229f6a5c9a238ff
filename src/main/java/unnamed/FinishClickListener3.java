/*
 * Click handler that closes the FileList screen by finishing it.
 */
package unnamed;

import android.view.View;

import nico.styTool.FileList;

public class FinishClickListener3 implements View.OnClickListener {
    final FileList fileList;

    public FinishClickListener3(FileList fileList) {
        this.fileList = fileList;
    }

    @Override
    public void onClick(View v) {
        fileList.finish();
    }
}
