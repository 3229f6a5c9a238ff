/*
 * Long-press handler for the adapter views with ids R.id.ju and R.id.jv. It builds a
 * PopupMenuWindow, stores it on the activity with setHolder, and shows it as a drop-down from the
 * pressed row. It then finds two TextViews in that popup and gives both one shared
 * MenuClickListener bound to the row view, so that single listener receives clicks from both
 * items. For any other adapter view it returns false, so the long press is not consumed.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import dump.y.FavAndHisActivity;

import nico.styTool.R;

public class FavItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final FavAndHisActivity activity;

    private FavItemLongClickListener(FavAndHisActivity activity) {
        this.activity = activity;
    }

    public FavItemLongClickListener(FavAndHisActivity activity, EmptyMarker marker) {
        this(activity);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        final TextView addMenuItem;
        final TextView removeMenuItem;

        if (adapterView.getId() == R.id.ju) {
            // The two branches differ only in this second argument, 0 here and 3 below, and in the
            // TextView ids looked up afterwards.
            FavAndHisActivity.setHolder(activity, new PopupMenuWindow(activity, 0, -2, -2));
            FavAndHisActivity.getHolder(activity).setBackgroundDrawable(
                    activity.getResources().getDrawable(R.drawable.as));
            // The offset is half the row width to the right and half its height upward: a 400 by
            // 80 row places the popup 200 px right of and 40 px above the row's bottom-left
            // corner.
            FavAndHisActivity.getHolder(activity).showAsDropDown(view, view.getWidth() / 2, -view.getHeight() / 2);
            // The views are looked up on the popup just stored by setHolder, so the holder must be
            // set before these lookups.
            addMenuItem = (TextView) FavAndHisActivity.getHolder(activity).findView(R.id.ml);
            removeMenuItem = (TextView) FavAndHisActivity.getHolder(activity).findView(R.id.mj);
            MenuClickListener listener = new MenuClickListener(activity, view);
            addMenuItem.setOnClickListener(listener);
            removeMenuItem.setOnClickListener(listener);
        } else if (adapterView.getId() == R.id.jv) {
            FavAndHisActivity.setHolder(activity, new PopupMenuWindow(activity, 3, -2, -2));
            FavAndHisActivity.getHolder(activity).setBackgroundDrawable(
                    activity.getResources().getDrawable(R.drawable.as));
            FavAndHisActivity.getHolder(activity).showAsDropDown(view, view.getWidth() / 2, -view.getHeight() / 2);
            addMenuItem = (TextView) FavAndHisActivity.getHolder(activity).findView(R.id.mk);
            removeMenuItem = (TextView) FavAndHisActivity.getHolder(activity).findView(R.id.mi);
            MenuClickListener listener = new MenuClickListener(activity, view);
            addMenuItem.setOnClickListener(listener);
            removeMenuItem.setOnClickListener(listener);
        } else {
            return false;
        }
        return true;
    }
}
