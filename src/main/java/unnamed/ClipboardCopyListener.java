/*
 * On click, copies the trimmed text of the MeiziActivity input field to the system clipboard and
 * shows a short toast; blank input does nothing.
 */
package unnamed;

import android.content.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import nico.styTool.MeiziActivity;

public class ClipboardCopyListener implements View.OnClickListener {

    final MeiziActivity activity;

    public ClipboardCopyListener(MeiziActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String text = MeiziActivity.getInputText(this.activity).getText().toString().trim();
        // Because of the trim, whitespace-only input counts as empty and is not copied.
        if (TextUtils.isEmpty(text))
        {
            return;
        }
        else {
            // The toast comes before the copy; the clipboard service is looked up by a decoded
            // name and cast to ClipboardManager.
            ToastUtil.showToast(this.activity, StringDecoder.decode(new byte[0], ""), Toast.LENGTH_SHORT);
            ((ClipboardManager)this.activity.getSystemService(StringDecoder.decode(new byte[0], ""))).setText(text);
            return;
        }
    }
}
