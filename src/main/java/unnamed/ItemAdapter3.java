/*
 * List adapter that shows each FileItem of a caller-supplied list as one row with name, title,
 * icon, size text and a selection marker. A row layout is inflated only when no recycled view is
 * offered, and its child views are cached in the row's tag so later binds skip the findViewById
 * lookups.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import nico.styTool.R;

public class ItemAdapter3 extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<FileItem> items;

	public ItemAdapter3(Context context, ArrayList<FileItem> items) {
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
		// The position doubles as the id, so an id follows the row position rather than the item.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViews3 views;
		// A recycled convertView already carries the ItemViews3 tag that this branch set on an
		// earlier call.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.f3, null);

			views = new ItemViews3();
			views.nameView = (TextView) convertView.findViewById(R.id.xq);
			views.titleView = (TextView) convertView.findViewById(R.id.xt);
			views.iconView = (ImageView) convertView.findViewById(R.id.my);
			views.sizeView = (TextView) convertView.findViewById(R.id.xs);
			views.selectedView = (TextView) convertView.findViewById(R.id.xr);

			convertView.setTag(views);
		} else {
			views = (ItemViews3) convertView.getTag();
		}

		FileItem item = items.get(position);

		views.nameView.setText(item.getName());
		views.titleView.setText(item.getTitle());
		views.iconView.setImageDrawable(item.getIcon());		
		views.sizeView.setText(item.getSizeText());
		// Unselected rows get an empty string, so a recycled row never keeps the previous item's
		// marker.
		views.selectedView.setText(item.isSelected() ? StringDecoder.decode(new byte[]{}, "") : "");
		return convertView;
	}

}
