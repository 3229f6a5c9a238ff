/*
 * Receives the broadcast sent when a file is picked in FileList. It decodes the picked file into a
 * sampled bitmap and appends a row for it to the activity's list. The row map holds the bitmap,
 * the full path and the file name under three decoded keys, and the list then scrolls to the new
 * row.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.util.HashMap;

import nico.styTool.FJActivity;
import nico.styTool.FileList;

public class FileScanReceiver extends BroadcastReceiver {

    final FJActivity activity;

    public FileScanReceiver(FJActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the action matching the decoded string is handled; other intents are ignored.
        if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, ""))) {
            activity.bitmap = BitmapUtils2.decodeSampledBitmap(FileList.selectedPath);
            // A fresh map for each file keeps rows from sharing and overwriting each other's
            // entries.
            activity.selectedItem = new HashMap<String, Object>();
            String __first = StringDecoder.decode(new byte[]{}, "");
            activity.selectedItem.put(__first, activity.bitmap);
            String __second = StringDecoder.decode(new byte[]{}, "");
            activity.selectedItem.put(__second, FileList.selectedPath);
            String __third = StringDecoder.decode(new byte[]{}, "");
            File selectedFile = new File(FileList.selectedPath);
            activity.selectedItem.put(__third, selectedFile.getName());
            activity.items.add(activity.selectedItem);
            activity.adapter.notifyDataSetChanged();
            // size() - 1 is the index of the row just added, so the list scrolls to show it.
            activity.listView.setSelection((activity.items.size() - 1));
        }
    }

}
