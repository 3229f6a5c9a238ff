/*
 * Shows the static StringConstants2.heroes list in a list view, reading that list afresh for the
 * count and for each row. getView inflates hero_row only when no view is recycled and caches the
 * icon and name views in a HeroViewHolder tag. On each call it asks the activity's image loader to
 * display the hero's icon URL with the activity's list options, then sets the name.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import mivefen.luhui.Hero;
import mivefen.luhui.Main6Activity;

import nico.styTool.R;

public class HeroAdapter extends BaseAdapter {
    final Main6Activity activity;

    public HeroAdapter(Main6Activity activity) {
        this.activity = activity;
    }

    public int getCount() {

        return StringConstants2.heroes.size();

    }

    public Object getItem(int position) {

        return StringConstants2.heroes.get(position);

    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            convertView = activity.getLayoutInflater().inflate(R.layout.hero_row, null);

            HeroViewHolder holder = new HeroViewHolder(this);

            holder.icon = (ImageView) convertView.findViewById(R.id.lw);

            holder.name = (TextView) convertView.findViewById(R.id.wb);

            convertView.setTag(holder);

        }

        // The holder comes from the tag for both fresh and recycled rows.
        HeroViewHolder holder = (HeroViewHolder) convertView.getTag();

        Hero hero = StringConstants2.heroes.get(position);

        ImageView icon = holder.icon;

        // The loader is given the recycled ImageView, so each call retargets it to this row's
        // hero.
        Main6Activity.getImageLoader(activity).displayImage(hero.getIconUrl(), icon, Main6Activity.getListOptions(activity));

        holder.name.setText(hero.getName());

        return convertView;

    }


}
