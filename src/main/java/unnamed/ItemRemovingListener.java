/*
 * When an action completes, removes it from the list stored in menuItemsMap under the presenter's
 * sceneRoot key. The stored value must be an ArrayList.
 */
package unnamed;

import java.util.ArrayList;

class ItemRemovingListener extends NoOpListener {
    final TransitionPreDrawListener presenter;
    final ArrayMap menuItemsMap;
    ItemRemovingListener(TransitionPreDrawListener presenter, ArrayMap menuItemsMap) {
        this.presenter=presenter;
        this.menuItemsMap = menuItemsMap;
    }
    @Override
    public void onComplete(ActionHandler actionHandler) {
        ((ArrayList<Object>) menuItemsMap.get(presenter.sceneRoot)).remove(actionHandler);
    }
}
