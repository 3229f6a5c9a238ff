/*
 * Base for menu popups that show a MenuBuilder in a list. Subclasses supply anchoring, offsets,
 * gravity and dismissal, while the base class keeps the epicenter and shared helpers. Clicking a
 * row unwraps the adapter to its MenuItemAdapter and asks the adapter's menu to perform the item.
 * Presenter callbacks get defaults: attach does nothing, matches and canHandle return false, and
 * getState returns 0.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

abstract class MenuPopup implements ShouldBeNoteworthy, AdapterView.OnItemClickListener, StateHandler {
    private Rect epicenter;

    /**
     * Returns the widest measured item width, or {@code maxAllowedWidth} as soon as
     * an item reaches it.
     */
    protected static int measureItemWidth(ListAdapter adapter, ViewGroup parent, Context context,
            int maxAllowedWidth) {
        int maxWidth = 0;
        View itemView = null;
        int itemType = 0;

        final int widthMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int positionType = adapter.getItemViewType(i);
            // A recycled view is only handed back to getView for items of the same view type,
            // since a view of another type may not fit.
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }

            // The parent is created lazily, only when one is needed, so getView always gets a
            // parent to inflate against.
            if (parent == null) {
                parent = new FrameLayout(context);
            }

            itemView = adapter.getView(i, itemView, parent);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);

            final int itemWidth = itemView.getMeasuredWidth();

            if (itemWidth >= maxAllowedWidth) {
                return maxAllowedWidth;
            } else if (itemWidth > maxWidth) {
                maxWidth = itemWidth;
            }
        }

        return maxWidth;
    }

    public abstract void setForceShowIcon(boolean forceShow);

    public abstract void setOverflowMode(boolean overflowOnly);

    @Override
    public void attach(Context context, MenuBuilder menu) {
        // no default action
    }

    public abstract void setMenu(MenuBuilder menu);

    public abstract void setVerticalOffset(int verticalOffset);

    public abstract void setHorizontalOffset(int horizontalOffset);

    public abstract void setGravity(int gravity);

    public void setEpicenter(Rect epicenter) {
        this.epicenter = epicenter;
    }

    public Rect getEpicenter() {
        return epicenter;
    }

    @Override
    public boolean matches(MenuBuilder subMenu, CheckableMenuItem item) {
        return false;
    }

    /**
     * Always true here; subclasses can override it to change the flag passed in onItemClick.
     */
    protected boolean isTopLevel() {
        return true;
    }

    public abstract void setAnchorView(View anchorView);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    /**
     * True as soon as a visible item has an icon; an empty menu, or one with only hidden or
     * icon-less items, gives false.
     */
    protected static boolean hasVisibleIcons(MenuBuilder menu) {
        final int count = menu.size();
        for (int i = 0; i < count; i++) {
            final MenuItem item = menu.getItem(i);
            if (item.isVisible() && item.getIcon() != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list adapter may be a HeaderViewListAdapter when headers or footers are added, so it
        // is unwrapped before its menu is reached.
        final ListAdapter adapter = (ListAdapter) parent.getAdapter();
        final MenuItem item = (MenuItem) adapter.getItem(position);
        final MenuItemAdapter menuAdapter = asMenuItemAdapter(adapter);
        // Passes 0 when isTopLevel is true and 4 otherwise.
        menuAdapter.menu.performItemAction(item, this, isTopLevel() ? 0 : 4);
    }

    /**
     * Throws ClassCastException when the adapter, after unwrapping, is not a MenuItemAdapter.
     */
    protected static MenuItemAdapter asMenuItemAdapter(ListAdapter adapter) {
        return adapter instanceof HeaderViewListAdapter ?
                (MenuItemAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter() :
                (MenuItemAdapter) adapter;
    }

    @Override
    public int getState() {
        return 0;
    }

    @Override
    public boolean canHandle(MenuBuilder rootMenu, CheckableMenuItem item) {
        return false;
    }
}
