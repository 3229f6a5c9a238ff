/*
 * Shows the seek bar position in the activity's custom text view, shifted by one so that the
 * display starts at 1.
 */
package unnamed;

import android.widget.SeekBar;

import dump.b.LEDActivity;

public class LedSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final LEDActivity activity;

    public LedSeekBarListener(LEDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0 shows "1" and progress 9 shows "10". The shift applies whether or not the
        // user moved the bar.
        LEDActivity.getCustomTextView(this.activity).setText(String.valueOf(progress + 1));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
