package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.List;

import nico.styTool.R;

/**
 * The rows of the A–Z list: each shows its value, and the first row of a letter also shows that letter.
 * As a SectionIndexer it finds the first row of a letter for the letter strip.
 */
public class ItemListAdapter extends BaseAdapter implements SectionIndexer {
    private final Context context;
    private List<ItemData2> items;

    public ItemListAdapter(Context context, List<ItemData2> items) {
        this.context = context;
        this.items = items;
    }

    public void updateList(List<ItemData2> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_sort, parent, false);
        }
        ItemData2 item = this.items.get(position);
        TextView letter = (TextView) convertView.findViewById(R.id.sort_letter);
        if (position == getPositionForSection(getSectionForPosition(position))) {
            letter.setVisibility(View.VISIBLE);
            letter.setText(item.getTitle());
        } else {
            letter.setVisibility(View.GONE);
        }
        ((TextView) convertView.findViewById(R.id.a4g)).setText(item.getValue());
        return convertView;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < this.items.size(); i++) {
            String title = this.items.get(i).getTitle();
            if (title != null && !title.isEmpty() && Character.toUpperCase(title.charAt(0)) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        String title = this.items.get(position).getTitle();
        return title == null || title.isEmpty() ? -1 : Character.toUpperCase(title.charAt(0));
    }
}
