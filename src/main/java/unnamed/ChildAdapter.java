/*
 * Adapter whose items come from the child views of a ChildSelectView's childContainer. The item
 * count and each item's data are read from those views on every call.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

class ChildAdapter extends BaseAdapter {
    final ChildSelectView container;

    ChildAdapter(ChildSelectView childSelectView) {
        this.container = childSelectView;
    }

    @Override
    public int getCount() {
        return this.container.childContainer.getChildCount();
    }

    @Override
    public Object getItem(int i) {
        return ((ChildItemView) this.container.childContainer.getChildAt(i)).getData();
    }

    @Override
    public long getItemId(int i) {
        // The item id is simply the position.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh view comes from the container's createView. A recycled view is taken to be a
        // ChildItemView and is rebound to the item at this position.
        if (view == null) {
            return this.container.createView((ChildItem) getItem(i), true);
        }
        ((ChildItemView) view).bind((ChildItem) getItem(i));
        return view;
    }
}
