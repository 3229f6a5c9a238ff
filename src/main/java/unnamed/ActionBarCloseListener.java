/*
 * Click listener that sends every click to the CloseCallback given at construction, whichever view
 * was clicked.
 */
package unnamed;

import android.support.v7.widget.ActionBarContextView;
import android.view.View;

public class ActionBarCloseListener implements View.OnClickListener {

    final ActionBarContextView view;
    final CloseCallback callback;

    public ActionBarCloseListener(ActionBarContextView view, CloseCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onClick(View clicked) {
        this.callback.close();
    }
}
