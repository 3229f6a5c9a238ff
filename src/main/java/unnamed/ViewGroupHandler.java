/*
 * Two operations on a ViewGroup: setChildVisible with a flag, and createView, which returns a
 * PopupCallback.
 */
package unnamed;

import android.view.ViewGroup;

interface ViewGroupHandler {

    void setChildVisible(ViewGroup parent, boolean visible);
    PopupCallback createView(ViewGroup parent);
}
