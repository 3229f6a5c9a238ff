/*
 * When a real item is selected (an index other than -1, AdapterView's invalid position), makes the
 * controller's popup list show its selection again, if that popup exists. Losing the selection
 * does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    final ListController controller;

    SpinnerSelectionListener(ListController listController) {
        this.controller = listController;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        if (i != -1) {
            PopupListView listView = this.controller.popup;
            if (listView != null) {
                listView.setListSelectionHidden(false);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
