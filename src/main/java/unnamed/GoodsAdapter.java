/*
 * Backs a list view with goods rows taken from three parallel arrays of names, icon URLs and
 * descriptions, all indexed by row position. getView inflates the row layout only when no view is
 * recycled and caches its three child views in a GoodsViewHolder stored as the view's tag. On
 * every call it then loads the icon with Glide and fills the two text views for that position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import nico.styTool.R;

class GoodsAdapter extends BaseAdapter {
    final GoodsListListener owner;
    final String[] names;
    final String[] iconUrls;
    final String[] descriptions;
    private Context context;

    public GoodsAdapter(GoodsListListener owner, Context context, String[] names, String[] iconUrls, String[] descriptions) {
        this.owner = owner;
        this.names = names;
        this.iconUrls = iconUrls;
        this.descriptions = descriptions;
        this.context = context;
    }

    /**
     * The row count comes from names alone, so iconUrls and descriptions must be at least as long,
     * or getView throws ArrayIndexOutOfBoundsException.
     */
    public int getCount() {
        return names.length;
    }

    public Object getItem(int position) {
        return names[position];
    }

    public long getItemId(int position) {
        // The row position also serves as the item id.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        //用sinflater来加载一个布局文件，返回为一个view对象
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.f8, null);
            GoodsViewHolder holder = new GoodsViewHolder(this);
            holder.iconView = (ImageView) convertView.findViewById(R.id.mx);
            holder.nameView = (TextView) convertView.findViewById(R.id.a4x);
            holder.descView = (TextView) convertView.findViewById(R.id.a4k);
            convertView.setTag(holder);
        }
        // The holder is read back from the tag whether the view was just inflated or recycled.
        GoodsViewHolder holder = (GoodsViewHolder) convertView.getTag();
        double float_r = Math.random() * (256 * 256 * 256);
        int int_n = (int) float_r;
        String hex_n = Integer.toHexString(int_n);
        // The URL for this position is loaded on every call, so a recycled ImageView is pointed at
        // the new row's image.
        Glide.with(context).load(iconUrls[position]).into(holder.iconView);
        holder.nameView.setText(names[position]);
        holder.descView.setText(descriptions[position]);

        return convertView;
    }
}
