/*
 * Caches one hero row's icon and name views for HeroAdapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public class HeroViewHolder {
    public ImageView icon;
    public TextView name;
    final HeroAdapter adapter;

    public HeroViewHolder(HeroAdapter adapter) {
        this.adapter = adapter;
    }
}
