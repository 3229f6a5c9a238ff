/*
 * Handles taps in the file browser, whose rows list folders first and then files, by working on
 * FileList's shared static state. Tapping a file stores its full path in FileList.selectedPath and
 * broadcasts FileList.actionName. Tapping a folder saves the current listing, descends into the
 * folder and rescans. Row 0 goes to the parent, restoring the saved listing if there is one,
 * unless the current path equals a decoded path.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

import nico.styTool.FileList;

public class FileItemClickListener implements AdapterView.OnItemClickListener {
    final FileList fileList;

    public FileItemClickListener(FileList fileList) {
        this.fileList = fileList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // This is false only when row 0 is tapped while the current path differs from the decoded
        // path, which sends the tap to the parent branch.
        if ((position != 0) || (FileList.currentPath
                .equals(StringDecoder.decode(new byte[]{}, "")))) {
            // Given the outer test, this holds only for positions at or past the folder count;
            // with 2 folders, position 2 is the first file.
            if (((position != 0) || (!FileList.currentPath
                    .equals(StringDecoder.decode(new byte[]{}, ""))))
                    && ((position >= FileList.folderNames.size()) || (position == 0))) {
                // Entries after the folders are files
                if (position > FileList.folderNames.size() - 1) {
                    // Converts the list position to a file index by subtracting the folder count;
                    // position 4 with 2 folders picks fileNames.get(2).
                    FileList.selectedPath = (FileList.currentPath + StringDecoder.decode(new byte[]{}, "") + FileList.fileNames
                            .get(position - FileList.folderNames.size()));
                    Intent intent = new Intent();
                    String __second = FileList.actionName;
                    intent.setAction(__second);
                    fileList.sendBroadcast(intent);
                }
                return;
            }
            try {
                // Saves the current listing before the scan replaces it so one step up can restore
                // it; only one level is kept.
                FileList.checkedFiles = FileList.folderNames;
                FileList.pendingFiles = FileList.fileNames;
                if (FileList.currentPath
                        .equals(StringDecoder.decode(new byte[]{}, ""))) {
                    // Clears the path first when it equals the decoded path, so the join below
                    // starts from an empty string.
                    FileList.currentPath = "";
                }
                FileList.currentPath = (FileList.currentPath
                        + StringDecoder.decode(new byte[]{}, "") + FileList.folderNames
                        .get(position));
                FileList.scanDirectory(FileList.currentPath);
                fileList.populateList();
            } catch (Exception e) {
                // If descending fails, the path falls back to the parent of the path just built,
                // which is the folder it came from; that folder is rescanned and a message is
                // shown.
                FileList.currentPath = new File(
                        FileList.currentPath).getParent();
                FileList.scanDirectory(FileList.currentPath);
                fileList.populateList();
                fileList.showMessage(StringDecoder.decode(
                        new byte[]{}, ""));
            }
        } else {
            try {
                FileList.currentPath = new File(FileList.currentPath)
                        .getParent();
                // Uses the saved listing if there is one and then clears it. After two descents
                // only the last saved listing exists, so the first step up restores it and the
                // second step up rescans.
                if ((FileList.checkedFiles != null)
                        && (FileList.pendingFiles != null)) {
                    FileList.folderNames = FileList.checkedFiles;
                    FileList.fileNames = FileList.pendingFiles;
                    FileList.checkedFiles = null;
                    FileList.pendingFiles = null;
                } else {
                    FileList.scanDirectory(FileList.currentPath);
                }
                fileList.populateList();
            } catch (Exception e) {
                fileList.showMessage(StringDecoder.decode(
                        new byte[]{}, ""));
            }
        }
    }
}
