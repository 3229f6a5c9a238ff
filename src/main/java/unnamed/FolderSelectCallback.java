/*
 * Handles a folder picked from the ChoseImg_styT folder popup. It points the activity at that
 * folder, lists the folder through FolderFilter, installs a new ImageListAdapter2 on the grid and
 * updates the name and count labels. It then stores the directory and a suffix-derived value in
 * preferences and closes the popup. Last, it opens a confirmation dialog whose buttons go to
 * ConfirmClickListener2 and CancelClickListener3. Any exception along the way is printed and
 * reported in a short toast.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.Arrays;

import nico.styTool.ChoseImg_styT;
import nico.styTool.R;

public class FolderSelectCallback implements OnItemSelectedListener {

    final ChoseImg_styT activity;

    public FolderSelectCallback(ChoseImg_styT activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("")
    public void onItemSelected(FileEntry folder) {
        try {

            ChoseImg_styT.setCurrentDir(this.activity, new File(folder.getPath()));
            // File.list yields bare names; if the path cannot be listed it returns null,
            // Arrays.asList throws, and the catch block shows the toast.
            ChoseImg_styT.setFileNames(this.activity, Arrays.asList(ChoseImg_styT.getCurrentDir(this.activity).list(new FolderFilter(this))));
            // Because the names are bare, the adapter receives the absolute directory path as a
            // separate argument.
            ChoseImg_styT.setImageAdapter(this.activity, new ImageListAdapter2(this.activity, ChoseImg_styT.getFileNames(this.activity), ChoseImg_styT.getCurrentDir(this.activity).getAbsolutePath()));
            ChoseImg_styT.getGridView(this.activity).setAdapter(ChoseImg_styT.getImageAdapter(this.activity));
            ChoseImg_styT.accessSetupAdapterListener(this.activity);
            ChoseImg_styT.getFolderNameView(this.activity).setText(folder.getSuffix());
            String.valueOf(ChoseImg_styT.getCurrentDir(this.activity)).replaceAll(folder.getSuffix(), "");
            PrefsHelper.put(StringDecoder.decode(new byte[]{}, ""), "" + ChoseImg_styT.getCurrentDir(this.activity));
            PrefsHelper.put(StringDecoder.decode(new byte[]{}, ""), "" + folder.getSuffix().replaceAll(StringDecoder.decode(new byte[]{}, ""), ""));
            ChoseImg_styT.getCountText(this.activity).setText("" + ChoseImg_styT.getFileNames(this.activity).size());
            ChoseImg_styT.getFolderPopup(this.activity).dismiss();


            View dialogView = LayoutInflater.from(this.activity).inflate(R.layout.dg, null);
            final TextView filesTextView = (TextView) dialogView.findViewById(R.id.pb);
            // The checkbox is passed to ConfirmClickListener2, which reads its state only when OK
            // is pressed.
            final AppCompatCheckBox checkbox = (AppCompatCheckBox) dialogView.findViewById(R.id.pa);
            filesTextView.setText(StringDecoder.decode(new byte[]{}, "") + ChoseImg_styT.getCurrentDir(this.activity) + StringDecoder.decode(new byte[]{}, "") + PrefsHelper.get(StringDecoder.decode(new byte[]{}, ""), ""));

            DialogBuilder alertDialog = new DialogBuilder(this.activity).setView(dialogView).setPositiveButton(android.R.string.ok, new ConfirmClickListener2(this, checkbox)).setNegativeButton(android.R.string.no, new CancelClickListener3(this));


            alertDialog.create().show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.activity, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        }

    }
}
