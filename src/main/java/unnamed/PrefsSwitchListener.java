/*
 * Stores a switch's checked state as a boolean, under a decoded key, in the shared preferences
 * held by PrefsHelper.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

final class PrefsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The branches differ only in the value written; apply() commits asynchronously without
        // blocking the caller.
        if (isChecked) {
            SharedPreferences.Editor editor = PrefsHelper.preferences.edit();
            editor.putBoolean(StringDecoder.decode(new byte[]{}, ""), true);
            editor.apply();
        } else {
            SharedPreferences.Editor editor = PrefsHelper.preferences.edit();
            editor.putBoolean(StringDecoder.decode(new byte[]{}, ""), false);
            editor.apply();
        }
    }
}
