/*
 * Shows a list of strings, one row each, using the view-holder pattern. A new row is inflated once
 * and its label is looked up once. A ViewHolder2 is stored as the row's tag, and recycled rows
 * reuse that holder, so only the text changes.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import nico.styTool.R;

public class StringListAdapter extends BaseAdapter {
    private Context context;
    private List<String> items;
    private LayoutInflater inflater;

    public StringListAdapter(Context ctx, List<String> items) {
        this.context = ctx;
        this.items = items;
        this.inflater = LayoutInflater.from(ctx);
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
        // Each row's id is its position, so ids shift whenever the list is changed.
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder;
        String name = this.items.get(position);
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.f0, null);
            holder = new ViewHolder2(this);
            holder.label = (TextView) convertView.findViewById(R.id.l6);
            convertView.setTag(holder);
        } else {
            // The tag is guaranteed to be a ViewHolder2 here only because every row this adapter
            // creates gets one at inflation time.
            holder = (ViewHolder2) convertView.getTag();
        }
        holder.label.setText(name);
        return convertView;
    }
}
