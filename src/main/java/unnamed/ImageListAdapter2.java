/*
 * ListView adapter over a list of names, each shown as an image that Glide loads from a key built
 * from prefix, a StringDecoder result and the name. getView reuses recycled rows through an
 * ItemViewHolder3 kept in the view tag, and gives each icon an ItemClickListener4 carrying the
 * same key. selectionCallback is only stored here.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import nico.styTool.R;

/**
 * 图片列表视图的适配器
 */
public class ImageListAdapter2 extends BaseAdapter{
    Context context;
    private LayoutInflater inflater;
    private List<String> items;
    private String prefix;
	
    /**
     * Static, so one set is shared by every adapter instance.
     */
    public static Set<String> selectedKeys=new HashSet<>();
    public SelectionCallback selectionCallback;

    public ImageListAdapter2(Context ctx, List<String> items, String prefix) {
        this.context = ctx;
        this.items = items;
        this.prefix = prefix;
        inflater = LayoutInflater.from(ctx);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder3 holder;
        // A null convertView means no recycled row, so the layout is inflated and its views cached
        // in a holder; otherwise the holder comes back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.fv, null);
            holder = new ItemViewHolder3(this);
            holder.icon = (ImageView) convertView.findViewById(R.id.lf);
            holder.button = (ImageButton) convertView.findViewById(R.id.lg);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder3) convertView.getTag();
        }
		
        // Images and the color filter are reset first, so a recycled row does not keep showing the
        // previous item's picture while Glide loads.
        holder.icon.setImageResource(R.drawable.f2);
        holder.button.setImageResource(R.drawable.f1);
        holder.icon.setColorFilter(null);
			
	Glide.with(context)
	    .load(prefix + StringDecoder.decode(new byte[] {}, "") + items.get(position))
	    .into(holder.icon);
	final String itemKey = prefix + StringDecoder.decode(new byte[] {}, "") + items.get(position);
        holder.icon.setOnClickListener(new ItemClickListener4(this, itemKey));

        return convertView;
    }

    public void setSelectionCallback(SelectionCallback callback) { this.selectionCallback = callback; }

}
