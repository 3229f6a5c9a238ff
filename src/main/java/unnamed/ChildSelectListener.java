/*
 * Click handler for child items. It calls select() on the clicked item's data, then sets the
 * selected state of each child in the container, true for the clicked view only.
 */
package unnamed;

import android.view.View;

class ChildSelectListener implements View.OnClickListener {
    final ChildSelectView owner;

    ChildSelectListener(ChildSelectView childSelectView) {
        owner = childSelectView;
    }

    @Override
    public void onClick(View view) {
        ((ChildItemView) view).getData().select();
        // Mark only the clicked child as selected
        for (int i = 0, count = owner.childContainer.getChildCount(); i < count; i++) {
            View child = owner.childContainer.getChildAt(i);
            child.setSelected(child == view);
        }
    }
}
