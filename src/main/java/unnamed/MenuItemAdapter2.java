/*
 * Base for a menu presenter that inflates one container view on demand and keeps one child view
 * per visible menu item, reusing existing children. attach must run before createMenuView: it
 * supplies the menu, which is passed into the new container and walked by setEnabled to rebuild
 * the children. Subclasses bind item views and may filter items through shouldIncludeItem.
 * Selection changes and submenu acceptance go to an optional listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class MenuItemAdapter2 implements StateHandler {
    protected Context context;
    /**
     * Returned by getState and changed only through setCount.
     */
    private int count;
    private int itemLayoutId;
    protected MenuModel menu;
    /**
     * Set by attach, but item and menu views are inflated with the inflater from the constructor,
     * not menuInflater.
     */
    protected Context menuContext;
    protected LayoutInflater menuInflater;
    private int menuLayoutId;
    /**
     * Created once in createMenuView and cached. While it is null, setEnabled does nothing.
     */
    protected ResultCallback4 menuView;
    protected LayoutInflater inflater;
    private SelectionListener2 callback;

    /**
     * The default keeps every item. index is the child slot the item would fill among items
     * already kept, not its place in the visible list.
     */
    public boolean shouldIncludeItem(int index, CheckableMenuItem item) {
        return true;
    }

    @Override  // unnamed.StateHandler
    public void attach(Context context, MenuModel menu) {
        this.menuContext = context;
        this.menuInflater = LayoutInflater.from(this.menuContext);
        this.menu = menu;
    }

    @Override  // unnamed.StateHandler
    public boolean canHandle(MenuModel menu, CheckableMenuItem item) {
        return false;
    }

    public MenuItemAdapter2(Context context, int menuLayoutId, int itemLayoutId) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.menuLayoutId = menuLayoutId;
        this.itemLayoutId = itemLayoutId;
    }

    @Override  // unnamed.StateHandler
    public int getState() {
        return this.count;
    }

    public abstract void bindItemView(CheckableMenuItem item, ItemCallback itemView);

    public ItemCallback createItemView(ViewGroup parent) {
        // The layout's root view must implement ItemCallback, or this cast throws
        // ClassCastException.
        return (ItemCallback) this.inflater.inflate(this.itemLayoutId, parent, false);
    }

    public ResultCallback4 createMenuView(ViewGroup parent) {
        if (this.menuView == null) {
            // The root must implement ResultCallback4 and be a ViewGroup, because setEnabled casts
            // it to one.
            this.menuView = (ResultCallback4) this.inflater.inflate(this.menuLayoutId, parent, false);
            this.menuView.onResult(this.menu);
            // Only the first call inflates and fills the view; later calls return the cached view
            // without rebuilding it.
            this.setEnabled(true);
        }

        return this.menuView;
    }

    public SelectionListener2 getCallback() {
        return this.callback;
    }

    public View getView(CheckableMenuItem item, View convertView, ViewGroup parent) {
        // Reuses convertView only when it is an ItemCallback, and otherwise inflates a new one;
        // either way bindItemView rebinds it.
        ItemCallback viewDelegate = convertView instanceof ItemCallback ? ((ItemCallback) convertView) : this.createItemView(parent);
        this.bindItemView(item, viewDelegate);
        return ((View) viewDelegate);
    }

    @Override  // unnamed.StateHandler
    public boolean isActive() {
        return false;
    }

    @Override  // unnamed.StateHandler
    public boolean matches(MenuModel menu, CheckableMenuItem item) {
        return false;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override  // unnamed.StateHandler
    public void setEnabled(boolean enabled) {
        ViewGroup container = ((ViewGroup) this.menuView);
        if (container == null) {
            return;
        }

        int index = 0;
        if (this.menu != null) {
            // Refreshes the menu before reading its visible items, so the children match the
            // menu's current state.
            this.menu.refresh();

            ArrayList<CheckableMenuItem> items = this.menu.getVisibleItems();
            int n = items.size();

            // index counts filled slots. With 5 visible items where item 2 is rejected, slots 0 to
            // 3 are filled and index ends at 4.
            for (int i = 0; i < n; ++i) {
                CheckableMenuItem item = items.get(i);
                if (this.shouldIncludeItem(index, item)) {
                    View itemView = container.getChildAt(index);
                    CheckableMenuItem data = itemView instanceof ItemCallback ? ((ItemCallback) itemView).getItemData() : null;

                    View convertView = this.getView(item, itemView, container);
                    // When a slot now shows a different item, this clears its pressed state and
                    // skips drawable animations so the old item's touch feedback does not carry
                    // over.
                    if (item != data) {
                        convertView.setPressed(false);
                        convertView.jumpDrawablesToCurrentState();
                    }

                    // A newly made view is inserted at the slot; a reused child is already in
                    // place.
                    if (convertView != itemView) {
                        this.addItemView(convertView, index);
                    }

                    ++index;
                }
            }
        }

        // Removes extra children past the last filled slot. Example: 6 old children and 4 items
        // removes at slot 4 twice. If removeItemView returns false, the loop steps past that
        // child, so it cannot spin forever.
        while (index < container.getChildCount()) {
            if (!this.removeItemView(container, index)) {
                ++index;
            }
        }
    }

    @Override  // unnamed.StateHandler
    public boolean accept(MenuItemSubMenu item) {
        // With no listener set, a submenu is never accepted.
        return this.callback != null ? this.callback.accept(item) : false;
    }

    @Override  // unnamed.StateHandler
    public void setListener(SelectionListener2 listener) {
        this.callback = listener;
    }

    @Override  // unnamed.StateHandler
    public void setSelected(MenuModel menu, boolean selected) {
        if (this.callback != null) {
            this.callback.applyChange(menu, selected);
        }
    }

    /**
     * The view is detached from any earlier parent first, because addView throws
     * IllegalStateException for a view that already has one.
     */
    protected void addItemView(View view, int index) {
        ViewGroup parent = ((ViewGroup) view.getParent());
        if (parent != null) {
            parent.removeView(view);
        }

        ((ViewGroup) this.menuView).addView(view, index);
    }

    protected boolean removeItemView(ViewGroup group, int index) {
        group.removeViewAt(index);
        return true;
    }
}
