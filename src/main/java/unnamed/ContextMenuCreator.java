package unnamed;

import android.view.ContextMenu;
import android.view.View;

import nico.styTool.HCActivity;
import nico.styTool.R;

/**
 * The long-press menu of a frame in HCActivity's grid: 0 edits its delay, 1 deletes it
 * (HCActivity.onContextItemSelected).
 */
public class ContextMenuCreator implements View.OnCreateContextMenuListener {

    final HCActivity activity;

    public ContextMenuCreator(HCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        menu.add(0, 0, 0, R.string.shell_gif_delay);
        menu.add(0, 1, 0, R.string.shell_gif_delete);
    }
}
