/*
 * Dialog button handler that copies a title and content typed into two input fields onto the
 * clipboard as one string, wrapped in decoded text pieces, then shows a short toast.
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

final class CopyInputClickListener implements DialogInterface.OnClickListener {
    final EditText titleInput, contentInput;
    final FragmentActivity activity;

    CopyInputClickListener(EditText titleInput, EditText contentInput, FragmentActivity activity) {
        this.titleInput = titleInput;
        this.contentInput = contentInput;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String title = titleInput.getText().toString().trim();
        String content = contentInput.getText().toString().trim();
        // Only the content is checked. Empty or whitespace-only content copies nothing and shows
        // no toast, while an empty title is still copied.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, ""));
        // The clipboard text is built in order: decoded piece, title, decoded piece, content,
        // decoded piece. Both inputs are trimmed first.
        cmb.setText(StringDecoder.decode(new byte[]{}, "") + title + StringDecoder.decode(new byte[]{}, "") + content + StringDecoder.decode(new byte[]{}, ""));
        ToastUtil.showToast(activity, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT);
    }
}
