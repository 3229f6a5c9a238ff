/*
 * Click handler whose action depends on the activity's export state. In IDLE or DONE it opens a
 * chooser for picking a file. In READY it starts an ExportTask. In EXPORTING it does nothing, so a
 * second export cannot start while one runs.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import nico.styTool.Viewhtml;

public class FilePickClickListener implements View.OnClickListener {
    final Viewhtml activity;

    public FilePickClickListener(Viewhtml a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        if (Viewhtml.getSelectionState(activity) == ExportState.IDLE||
                Viewhtml.getSelectionState(activity)==ExportState.DONE) {
            Intent intent = new Intent(ByteStringDecoder.decode(new byte[]{}, ""));
            intent.setType(ByteStringDecoder.decode(new byte[]{}, ""));
            intent.addCategory(ByteStringDecoder.decode(new byte[]{}, ""));

            try {
                // Request code 1 identifies this pick when the result comes back to the activity's
                // onActivityResult.
                activity.startActivityForResult(Intent.createChooser(intent,
                    ByteStringDecoder.decode(new byte[]{}, "")),
                    1);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, ByteStringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
            }
        } else if(Viewhtml.getSelectionState(activity) == ExportState.READY) {
            new ExportTask(this).execute(new Void[0]);
        }
    }
}
