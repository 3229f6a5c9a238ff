/*
 * Dialog button handler that calls removeByKey with the menu's name on the activity's database
 * helper. On success it shows a toast, refreshes the history data and invalidates the history
 * list; on failure it shows a toast only.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import dump.y.FavAndHisActivity;

class FavAddClickListener implements DialogInterface.OnClickListener {
    final MenuClickListener menu;

    FavAddClickListener(MenuClickListener menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (FavAndHisActivity.getDbHelper(menu.activity).removeByKey(menu.name)) {
            Toast.makeText(menu.activity,
                    ByteStringDecoder.decode(new byte[]{}, ""),
                    Toast.LENGTH_SHORT).show();
            FavAndHisActivity.refreshHistory(menu.activity);
            FavAndHisActivity.getHistoryList(menu.activity).invalidate();
        } else {
            Toast.makeText(menu.activity,
                    ByteStringDecoder.decode(new byte[]{}, ""),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
