package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import nico.styTool.R;

/**
 * The rows of ItemPopup: a folder's first picture, its name and its picture count.
 */
class FolderListAdapter extends BaseAdapter {
    final Context context;
    final List<FileEntry> folders;

    FolderListAdapter(Context context, List<FileEntry> folders) {
        this.context = context;
        this.folders = folders;
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public Object getItem(int position) {
        return folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.folder_popup_item, parent, false);
        }
        FileEntry folder = folders.get(position);
        ((TextView) convertView.findViewById(R.id.folder_name)).setText(folder.getSuffix());
        ((TextView) convertView.findViewById(R.id.folder_count)).setText(String.valueOf(folder.getPosition()));
        Glide.with(context).load(folder.getTitle()).into((ImageView) convertView.findViewById(R.id.folder_image));
        return convertView;
    }
}
