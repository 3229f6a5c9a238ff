/*
 * On a click, passes the clicked view's text as a string to SettingActivity.openUriOn with the
 * held activity. The view must be a TextView or the cast throws.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import qiwu.qq_simplity.SettingActivity;

public class TextClickListener implements View.OnClickListener {
    final SettingActivity activity;

    public TextClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SettingActivity.openUriOn(this.activity, ((TextView) v).getText().toString());
    }
}
