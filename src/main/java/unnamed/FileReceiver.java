/*
 * Broadcast receiver that, for one specific action, turns FileList.selectedPath into a new
 * HCActivity grid entry. It decodes a sampled bitmap and puts the bitmap, path, file name and a
 * preference value into a map. It then appends the map to the item list, refreshes the adapter and
 * scrolls to the entry.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.util.HashMap;

import nico.styTool.FileList;
import nico.styTool.HCActivity;

public class FileReceiver extends BroadcastReceiver {

    final HCActivity activity;

    public FileReceiver(HCActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action leaves the grid unchanged.
        if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, ""))) {
            this.activity.bitmap = BitmapUtils2.decodeSampledBitmap(FileList.selectedPath);
            this.activity.currentItem = new HashMap();
            this.activity.currentItem.put(StringDecoder.decode(new byte[]{}, ""), this.activity.bitmap);
            this.activity.currentItem.put(StringDecoder.decode(new byte[]{}, ""), FileList.selectedPath);
            this.activity.currentItem.put(StringDecoder.decode(new byte[]{}, ""), (new File(FileList.selectedPath)).getName());
            this.activity.currentItem.put(StringDecoder.decode(new byte[]{}, ""), this.activity.prefs.getString(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "")));
            this.activity.items.add(this.activity.currentItem);
            this.activity.adapter.notifyDataSetChanged();
            // size() - 1 is the index of the entry just appended, so the grid scrolls to the
            // newest item.
            this.activity.gridView.setSelection(this.activity.items.size() - 1);
        }

    }

}
