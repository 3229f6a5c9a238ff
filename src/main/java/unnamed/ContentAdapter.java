/*
 * Feeds a list of Note objects to a ListView, showing each note's content in one TextView per row.
 * Rows are recycled, and an ItemViewHolder2 stored as the view tag caches the TextView so
 * findViewById runs once per inflated row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dump.model.Note;

import java.util.List;

import nico.styTool.R;

public class ContentAdapter extends BaseAdapter {
    List<Note> items;
    LayoutInflater inflater;

    ContentAdapter(Context context, List<Note> items){
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id shifts when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder2 holder;
        // A null convertView means there is no recycled row, so a row is inflated and its holder
        // attached; otherwise the holder already on the recycled row is reused.
        if (convertView==null){
            holder = new ItemViewHolder2();
            convertView = inflater.inflate(R.layout.ep, null);
            holder.contentText = (TextView) convertView.findViewById(R.id.a4h);
            convertView.setTag(holder);
        } else{
            holder= (ItemViewHolder2) convertView.getTag();
        }

        Note message = items.get(position);
        holder.contentText.setText(message.getContent());

        return convertView;
    }
}
