/*
 * Handles a spinner selection by reading the chosen label from a string array. It maps the label
 * to one of four cases and applies that case to the activity. Each case stores 2, 8, 10 or 16 as
 * the activity's second selection. It also swaps the input field's key listener for a
 * DigitsKeyListener built from a decoded character set, so only those characters can be typed. A
 * label that matches no case changes nothing.
 */
package unnamed;

import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.AdapterView;

import mivefen.Activity.ScrollingActivity;

import nico.styTool.R;

public class KeyListenerSpinnerListener implements AdapterView.OnItemSelectedListener {
    final ScrollingActivity activity;

    public KeyListenerSpinnerListener(ScrollingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The array must have an entry at the selected position, or indexing throws.
        String type = this.activity.getResources().getStringArray(R.array.h)[position];
        int index = -1;
        // The hash code narrows the label to one candidate, and equals then confirms it, because
        // different strings can share a hash. If nothing matches, index stays -1.
        switch (type.hashCode()) {
            case 1210733:
                if (type.equals(StringDecoder.decode(new byte[0], ""))) {
                    index = 0;
                }
                break;
            case 1216499:
                if (type.equals(StringDecoder.decode(new byte[0], ""))) {
                    index = 1;
                }
                break;
            case 2668570:
                if (type.equals(StringDecoder.decode(new byte[0], ""))) {
                    index = 2;
                }
                break;
            case 2674336:
                if (type.equals(StringDecoder.decode(new byte[0], ""))) {
                    index = 3;
                }
                break;
        }
        switch (index) {
            case 0:
                ScrollingActivity.setSecondSelection(this.activity, 2);
                // The listener is replaced on every selection, so characters allowed under the
                // earlier case are no longer accepted for new input.
                ScrollingActivity.getInputEdit(this.activity).setKeyListener(DigitsKeyListener.getInstance(StringDecoder.decode(new byte[0], "")));
                return;
            case 1:
                ScrollingActivity.setSecondSelection(this.activity, 8);
                ScrollingActivity.getInputEdit(this.activity).setKeyListener(DigitsKeyListener.getInstance(StringDecoder.decode(new byte[0], "")));
                return;
            case 2:
                ScrollingActivity.setSecondSelection(this.activity, 10);
                ScrollingActivity.getInputEdit(this.activity).setKeyListener(DigitsKeyListener.getInstance(StringDecoder.decode(new byte[0], "")));
                return;
            case 3:
                ScrollingActivity.setSecondSelection(this.activity, 16);
                ScrollingActivity.getInputEdit(this.activity).setKeyListener(DigitsKeyListener.getInstance(StringDecoder.decode(new byte[0], "")));
                return;
            default:
                return;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
