package unnamed;

import android.view.View;

/**
 * The button on a row of the app list: hands the row's app to the adapter's listener.
 */
public class ItemClickListener implements View.OnClickListener {

    final AppListAdapter adapter;
    final int position;
    final String name;

    public ItemClickListener(AppListAdapter adapter, int position, String name) {
        this.adapter = adapter;
        this.position = position;
        this.name = name;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemSelected(position, name);
        }
    }
}
