/*
 * On a dialog click, reads the a4y EditText of the activity, puts the decoded string from
 * ByteStringDecoder.decode before it, and loads the combined address in the activity's WebView.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import nico.styTool.LxwBlogActivity;
import nico.styTool.R;

public class LoadUrlDialogListenerAlt2 implements DialogInterface.OnClickListener {
    final LxwBlogActivity activity;

    public LoadUrlDialogListenerAlt2(LxwBlogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The EditText is found by id when the click happens, so it has to be in the activity's
        // current layout.
        String target = String.valueOf(((EditText) (activity.findViewById(R.id.a4y))).getText());
        LxwBlogActivity.getWebView(activity).loadUrl(ByteStringDecoder.decode(new byte[]{}, "") + target);

    }
}
