/*
 * Adapts a menu's items for a popup list, hiding the expanded item but, unlike ChatHistoryAdapter,
 * with no header offset. The showVisibleItems flag picks the source list: getNonActionItems when
 * true and getVisibleItems when false, while the hidden index is always located in
 * getNonActionItems. Rows inflate the fixed popup layout and bind through ItemCallback, and
 * setForceShowIcon2 makes rows bound afterwards show their icons.
 */
package unnamed;

import android.support.v7.view.menu.ListMenuItemView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class MenuItemAdapter extends BaseAdapter {
    static final int layoutRes = LayoutRes.abc_popup_menu_item_layout;
    private boolean forceShowIcon;
    MenuBuilder menu;
    private final LayoutInflater inflater;
    private final boolean showVisibleItems;
    /**
     * -1 when no item is expanded; otherwise it is the index that getItemAt skips.
     */
    private int selectedIndex = -1;

    public MenuItemAdapter(MenuBuilder menu, LayoutInflater inflater, boolean showVisibleItems) {
        this.showVisibleItems = showVisibleItems;
        this.inflater = inflater;
        this.menu = menu;
        updateSelectedIndex();
    }

    @Override // android.widget.Adapter
    public int getCount() {
        ArrayList<CheckableMenuItem> itemList;
        if (this.showVisibleItems) {
            itemList = this.menu.getNonActionItems();
        } else {
            itemList = this.menu.getVisibleItems();
        }
        // getCount and getItemAt pick their list with the same test, so the two must change
        // together.
        return this.selectedIndex < 0 ? itemList.size() : itemList.size() - 1;
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.inflater.inflate(layoutRes, parent, false);
        }
        ItemCallback itemView = (ItemCallback) convertView;
        // This cast needs the inflated row to be a ListMenuItemView.
        if (this.forceShowIcon) {
            ((ListMenuItemView) convertView).setForceShowIcon(true);
        }
        itemView.bindItem(getItemAt(position), 0);
        return convertView;
    }

    @Override // android.widget.BaseAdapter
    public void notifyDataSetChanged() {
        // The hidden index is recomputed first, so observers that re-read the count see the new
        // value.
        updateSelectedIndex();
        super.notifyDataSetChanged();
    }

    public CheckableMenuItem getItemAt(int position) {
        ArrayList<CheckableMenuItem> itemList;
        if (this.showVisibleItems) {
            itemList = this.menu.getNonActionItems();
        } else {
            itemList = this.menu.getVisibleItems();
        }
        // Example: with selectedIndex 2, positions 0 and 1 map directly and position 2 maps to 3,
        // which skips the expanded item.
        if (this.selectedIndex >= 0 && position >= this.selectedIndex) {
            position++;
        }
        return itemList.get(position);
    }

    public MenuBuilder getMenu() {
        return this.menu;
    }

    void updateSelectedIndex() {
        CheckableMenuItem expanded = this.menu.getExpandedItem();
        if (expanded != null) {
            ArrayList<CheckableMenuItem> items = this.menu.getNonActionItems();
            int size = items.size();
            for (int i = 0; i < size; i++) {
                CheckableMenuItem menuItem = items.get(i);
                if (menuItem == expanded) {
                    this.selectedIndex = i;
                    return;
                }
            }
        }
        this.selectedIndex = -1;
    }

    public void setForceShowIcon2(boolean forceShow) {
        this.forceShowIcon = forceShow;
    }
}
