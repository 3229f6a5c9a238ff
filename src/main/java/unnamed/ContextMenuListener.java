/*
 * Context menu listener that adds one item, with group, id and order all zero, whose title comes
 * from StringDecoder.decode, each time the menu is built.
 */
package unnamed;

import android.view.ContextMenu;
import android.view.View;

import nico.styTool.FJActivity;

public class ContextMenuListener implements View.OnCreateContextMenuListener {
    final FJActivity activity;

    public ContextMenuListener(FJActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo info) {
        menu.add(0, 0, 0, StringDecoder.decode(new byte[]{}, ""));
    }
}
