/*
 * Builds the context menu for the file browser list, where folder rows come first and file rows
 * follow; only file rows get a menu entry.
 */
package unnamed;

import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;

import nico.styTool.FileList;

public class ContextMenuCreateListener implements
        View.OnCreateContextMenuListener {
    final FileList fileList;

    public ContextMenuCreateListener(FileList fileList) {
        this.fileList = fileList;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        // Positions at or past the folder count are files; with 3 folders, position 3 is the first
        // file and gets the entry, while positions 0–2 get none.
        if (info.position > FileList.folderNames.size() - 1) {
            String first = StringDecoder.decode(
                    new byte[]{}, "");
            // Adds the entry with group 0, item id 0 and order 0, titled with the decoded string.
            menu.add(0, 0, 0, first);
        }
    }
}
