/*
 * Stores a switch's checked state as a boolean in the shared preferences held by
 * ActivityNavigator, under a decoded key, on every change.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

final class SavePreferenceCheckListener implements CompoundButton.OnCheckedChangeListener {
    SavePreferenceCheckListener() {
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        SharedPreferences.Editor editor;
        if (isChecked) {
            editor = ActivityNavigator.preferences.edit();
            editor.putBoolean(StringDecoder.decode(new byte[]{},""), true);
            // apply commits to memory at once and writes to disk asynchronously, so the caller is
            // not blocked.
            editor.apply();
        } else {
            editor = ActivityNavigator.preferences.edit();
            editor.putBoolean(StringDecoder.decode(new byte[]{},""), false);
            editor.apply();
        }

    }
}
