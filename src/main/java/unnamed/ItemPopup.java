package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

import nico.styTool.R;

/**
 * The picture folders in a popup list: each row shows a folder's first picture, its name and its
 * picture count, and a tap hands the folder to the listener.
 */
public class ItemPopup extends PopupWindow {
    final List<FileEntry> folders;
    OnItemSelectedListener listener;

    public ItemPopup(Context context, List<FileEntry> folders) {
        super(LayoutInflater.from(context).inflate(R.layout.folder_popup, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.folders = folders;
        setOutsideTouchable(true);
        ListView list = (ListView) getContentView().findViewById(R.id.folder_list);
        list.setAdapter(new FolderListAdapter(context, folders));
        list.setOnItemClickListener(new FolderRowClickListener(this));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
