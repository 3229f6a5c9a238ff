/*
 * Mirrors a seek bar's progress into NS_MOBILE_EXTRA's value text and appends its unit; progress 0
 * gets a separate decoded label instead of the number.
 */
package unnamed;

import android.widget.SeekBar;

import nico.styTool.NS_MOBILE_EXTRA;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final NS_MOBILE_EXTRA target;

    public SeekBarListener(NS_MOBILE_EXTRA using4) {

        this.target = using4;
    }

    @Override
    public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {

        if (arg1 == 0) {

            NS_MOBILE_EXTRA.getValueText(this.target).setText(StringCodec.decodeString(new byte[]{}, "") + NS_MOBILE_EXTRA.getUnit(this.target));


        } else {

            // For nonzero progress the number is placed between two decoded strings, and then the
            // unit is added.
            NS_MOBILE_EXTRA.getValueText(this.target).setText(StringCodec.decodeString(new byte[]{}, "") + arg1 + StringCodec.decodeString(new byte[]{}, "") + NS_MOBILE_EXTRA.getUnit(this.target));
        }
    }

    /**
     * Touch start and stop need no action; only progress changes update the text.
     */
    @Override
    public void onStartTrackingTouch(SeekBar arg0) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar arg0) {

    }


}
