/*
 * Submits new post text from an input dialog: the trimmed text is encoded and passed to the
 * owner's owner for submission.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

class PostEditClickListener implements DialogInterface.OnClickListener {


    final EditText input;

    final ShowInputDialogListener owner;

    PostEditClickListener(ShowInputDialogListener owner, EditText input) {
        this.owner = owner;
        this.input = input;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        String text = input.getText().toString().trim();
        // Blank or whitespace-only input is ignored, and nothing is submitted.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        owner.owner.submitPost(ItemAdapter.encode(text));
    }


}
