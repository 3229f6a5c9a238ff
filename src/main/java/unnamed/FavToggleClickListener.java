/*
 * Dialog button handler that calls hasKey with the menu's name on the activity's database helper.
 * If that returns true it shows a toast, refreshes the favorites data and invalidates the
 * favorites list; otherwise it shows a toast only.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import dump.y.FavAndHisActivity;

class FavToggleClickListener implements DialogInterface.OnClickListener {
    final MenuClickListener menu;

    FavToggleClickListener(MenuClickListener menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (FavAndHisActivity.getDbHelper(menu.activity).hasKey(menu.name)) {
            Toast.makeText(menu.activity,
                    ByteStringDecoder.decode(new byte[]{}, ""),
                    Toast.LENGTH_SHORT).show();
            FavAndHisActivity.refreshFavorites(menu.activity);
            FavAndHisActivity.getFavoriteList(menu.activity).invalidate();
        } else {
            Toast.makeText(menu.activity,
                    ByteStringDecoder.decode(new byte[]{}, ""),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
