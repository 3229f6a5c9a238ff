/*
 * Click handler that reads the clicked view's tag and shows a confirmation dialog; the negative
 * button has no listener, while the positive one passes the tag to ConfirmDeleteListener for
 * removal.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import nico.styTool.PublishActivity;

public class DeleteClickListener implements View.OnClickListener {
    final PublishActivity activity;

    public DeleteClickListener(PublishActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Reading the tag here fixes which key the dialog later deletes; the clicked view must
        // carry a non-null tag.
        String tag = view.getTag().toString();
        (new AlertDialog.Builder(this.activity)).setMessage(StringDecoder.decode(new byte[]{}, ""))
                .setNegativeButton(17039369, null)
                .setPositiveButton(17039370, new ConfirmDeleteListener(this, tag))
                .create().show();
    }
}
