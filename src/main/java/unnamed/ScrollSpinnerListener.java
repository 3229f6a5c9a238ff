/*
 * Maps a spinner selection to the activity's first selection, using a string-array label. It uses
 * the same four-case label matching as the second-selection spinner, but leaves the input field
 * alone.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import mivefen.Activity.ScrollingActivity;

import nico.styTool.R;

public class ScrollSpinnerListener implements AdapterView.OnItemSelectedListener {
    final ScrollingActivity activity;

    public ScrollSpinnerListener(ScrollingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String type = this.activity.getResources().getStringArray(R.array.h)[position];
        int index = -1;
        // The hash code picks a candidate case and equals confirms it, since two labels could
        // share a hash. Any label outside the four cases leaves index at -1, and the second switch
        // then does nothing.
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
                // The cases store 2, 8, 10 and 16 in the same order as the other spinner's cases.
                ScrollingActivity.setFirstSelection(this.activity, 2);
                return;
            case 1:
                ScrollingActivity.setFirstSelection(this.activity, 8);
                return;
            case 2:
                ScrollingActivity.setFirstSelection(this.activity, 10);
                return;
            case 3:
                ScrollingActivity.setFirstSelection(this.activity, 16);
                return;
            default:
                return;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
