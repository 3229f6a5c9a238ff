/*
 * Menu view holder that also acts as a PopupCallback by forwarding item view additions and
 * removals to the inherited popupCallback.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

class MenuViewContainer extends MenuViewHolder implements PopupCallback {

    MenuViewContainer(Context context, ViewGroup decorView, View anchorView) {
        super(context, decorView, anchorView);
    }

    static MenuViewContainer fromViewGroup(ViewGroup group) {
        // The holder returned by findHolder is cast directly, so a holder of another subclass
        // raises ClassCastException.
        return (MenuViewContainer)MenuViewHolder.findHolder(group);
    }

    @Override
    public void addItemView(View view) {
        this.popupCallback.addItemView(view);
    }

    @Override
    public void removeItemView(View view) {
        this.popupCallback.removeItemView(view);
    }
}
