/*
 * Bundles a view with its label, action handler, item spec and item values so they can be passed
 * around as one record.
 */
package unnamed;

import android.view.View;

class ItemHolder {
    ItemValues callback;
    String label;
    ItemSpec spec;
    ActionHandler handler;
    View view;

    ItemHolder(View view1, String s, ActionHandler actionhandler, ItemSpec itemspec, ItemValues itemvalues) {
        view = view1;
        label = s;
        callback = itemvalues;
        spec = itemspec;
        handler = actionhandler;
    }
}
