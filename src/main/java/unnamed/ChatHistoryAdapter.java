/*
 * Adapts a presenter's menu for a list view, showing the non-action items after the first
 * headerCount entries and hiding the item the menu reports as expanded. The presenter supplies the
 * menu, the inflater and the item layout, and each row view must implement ItemCallback. The
 * hidden index is recomputed on construction and before every notifyDataSetChanged, so getCount
 * and getMessageAt agree with the menu.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

class ChatHistoryAdapter extends BaseAdapter {
    final ListMenuPresenter presenter;
    /**
     * Index in the full non-action list of the expanded item, or -1 when none is expanded;
     * positions that land at or past it are shifted by one.
     */
    private int selectedIndex = -1;

    public ChatHistoryAdapter(ListMenuPresenter presenter) {
        this.presenter = presenter;
        updateSelectedIndex();
    }

    @Override // android.widget.Adapter
    public int getCount() {
        int count = this.presenter.menu.getNonActionItems().size() - this.presenter.headerCount;
        // One row fewer when an item is expanded, since that item is skipped.
        return this.selectedIndex < 0 ? count : count - 1;
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        return getMessageAt(position);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.presenter.inflater.inflate(this.presenter.itemLayout, parent, false);
        }
        ((ItemCallback) convertView).bindItem(getMessageAt(position), 0);
        return convertView;
    }

    @Override // android.widget.BaseAdapter
    public void notifyDataSetChanged() {
        // The hidden index is refreshed first, so observers that re-read the count and views see
        // the new value.
        updateSelectedIndex();
        super.notifyDataSetChanged();
    }

    public CheckableMenuItem getMessageAt(int position) {
        ArrayList<CheckableMenuItem> itemList = this.presenter.menu.getNonActionItems();
        int adjusted = position + this.presenter.headerCount;
        // Example: with headerCount 1 and selectedIndex 3, position 2 gives 3, which is bumped to
        // 4; position 1 gives 2 and is kept.
        if (this.selectedIndex >= 0 && adjusted >= this.selectedIndex) {
            adjusted++;
        }
        return itemList.get(adjusted);
    }

    void updateSelectedIndex() {
        CheckableMenuItem expanded = this.presenter.menu.getExpandedItem();
        if (expanded != null) {
            ArrayList<CheckableMenuItem> items = this.presenter.menu.getNonActionItems();
            int size = items.size();
            for (int i = 0; i < size; i++) {
                CheckableMenuItem menuItem = items.get(i);
                // Matched by identity, not equals; if the expanded item is not in the list, the
                // index falls back to -1.
                if (menuItem == expanded) {
                    this.selectedIndex = i;
                    return;
                }
            }
        }
        this.selectedIndex = -1;
    }
}
