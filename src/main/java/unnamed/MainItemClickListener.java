/*
 * Item click handler that turns a tap on a row into a request to show the context menu for that
 * row's view.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import dump.x.Main;

public class MainItemClickListener implements AdapterView.OnItemClickListener {
    final Main main;

    public MainItemClickListener(Main main) {
        this.main = main;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        adapterView.showContextMenuForChild(view);
    }
}
