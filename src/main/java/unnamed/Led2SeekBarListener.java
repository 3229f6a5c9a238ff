/*
 * Sets the size of the activity's scrolling text from the seek bar position on every change,
 * whether or not the user made it.
 */
package unnamed;

import android.widget.SeekBar;

import dump.b.LED2Activity;

public class Led2SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final LED2Activity activity;

    public Led2SeekBarListener(LED2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The size is progress times 13 plus 100, in the default sp unit: progress 0 gives 100 and
        // progress 10 gives 230.
        LED2Activity.getScrollText(this.activity).setTextSize(progress * 13 + 100);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
