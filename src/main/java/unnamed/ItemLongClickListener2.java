/*
 * On a long press, shows a dialog with two decoded labels whose choices DeleteOrCopyListener
 * handles for that position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import nico.styTool.Main14Activity;

public class ItemLongClickListener2 implements AdapterView.OnItemLongClickListener {
    final Main14Activity activity;

    public ItemLongClickListener2(Main14Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        String[] strings = new String[]{StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "")};
        new DialogBuilder(activity).setItems(strings, new DeleteOrCopyListener(this, position)).create().show();
        // Returning false leaves the long press unconsumed as far as the AdapterView is concerned.
        return false;
    }
}
