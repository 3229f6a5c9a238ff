/*
 * Wraps an item view in an ItemHolder and a header view in a ViewOverlayDrawableWrapper, creating
 * a new holder on each call.
 */
package unnamed;

import android.view.View;

class ViewHolderFactory extends ViewHolderFactoryBase {

    @Override
    public ItemSpec newItemHolder( View itemView)
    {
        ItemHolder holder = new ItemHolder(itemView);
        return holder;
    }

    @Override
    public DrawableCallback newGroupHolder( View headerView)
    {
        ViewOverlayDrawableWrapper groupHolder = new ViewOverlayDrawableWrapper(headerView);
        return groupHolder;
    }
}
