/*
 * Handles the editor action of a URL text field. On action id 3, EditorInfo.IME_ACTION_SEARCH, it
 * hides the keyboard, clears focus and loads the typed text in the activity's WebView. Other
 * action ids return false, so the default handling still runs.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import dump.z.Main2Activity;

public class UrlEditorActionListener implements TextView.OnEditorActionListener {
    final Main2Activity activity;
    final EditText editText;

    public UrlEditorActionListener(Main2Activity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == 3) {
            InputMethodManager inputMethodManager = (InputMethodManager)this.editText.getContext().getSystemService(StringDecoder.decode(new byte[] {}, ""));
            // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS. The window token comes from whichever
            // view currently holds focus in the activity.
            inputMethodManager.hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), 2);
            this.editText.clearFocus();
            String text = this.editText.getText().toString();
            // Text that starts with either decoded prefix loads unchanged. Any other text has a
            // decoded prefix added in front before loading.
            if (!text.startsWith(StringDecoder.decode(new byte[] {}, "")) && !text.startsWith(StringDecoder.decode(new byte[] {}, ""))) {
                Main2Activity.getWebView(this.activity).loadUrl(StringDecoder.decode(new byte[] {}, "") + text);
            } else {
                Main2Activity.getWebView(this.activity).loadUrl(text);
            }

            // Returning true marks the search action as consumed.
            return true;
        } else {
            return false;
        }
    }
}
