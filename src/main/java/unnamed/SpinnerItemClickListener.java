/*
 * Item-click handler for the spinner's dropdown popup. It moves the spinner's selection to the
 * clicked row, forwards the click to the spinner's own listener when one is set, then closes the
 * popup.
 */
package unnamed;

import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.AdapterView;

class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
    final SpinnerPopupWindow outer;
    final AppCompatSpinner spinner;

    SpinnerItemClickListener(SpinnerPopupWindow outer, AppCompatSpinner spinner) {
        this.outer = outer;
        this.spinner = spinner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        outer.spinner.setSelection(position);
        if (outer.spinner.getOnItemClickListener() != null) {
            outer.spinner.performItemClick(v, position, outer.adapter.getItemId(position));
        }

        outer.dismiss();
    }
}
