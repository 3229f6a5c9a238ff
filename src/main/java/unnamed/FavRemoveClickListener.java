/*
 * Dialog button handler that calls removeAll on the activity's database helper. On success it
 * shows a toast, refreshes the favorites data and invalidates the favorites list; otherwise it
 * shows a toast only.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import dump.y.FavAndHisActivity;

class FavRemoveClickListener implements DialogInterface.OnClickListener {
    final MenuClickListener menu;

    FavRemoveClickListener(MenuClickListener menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (FavAndHisActivity.getDbHelper(menu.activity).removeAll()) {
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
