/*
 * Item click callback for BilibiliListFragment that opens Main17Activity with the tapped record as
 * an extra; long clicks do nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

import nico.styTool.Main17Activity;

class ItemOpenListener implements ItemClickCallback2 {
    final BilibiliListFragment owner;

    ItemOpenListener(BilibiliListFragment bilibiliListFragment) {
        this.owner = bilibiliListFragment;
    }

    @Override
    public void onItemLongClick(View view, int i) {
    }

    @Override
    public void onItemClick(View view, int i) {
        Intent intent = new Intent(this.owner.getContext(), Main17Activity.class);
        byte[] bytes = new byte[]{};
        // Position i must be a valid index into items, and the record must implement Serializable
        // or the cast throws.
        intent.putExtra(StringDecoder.decode(bytes, ""), (Serializable) this.owner.items.get(i));
        this.owner.startActivity(intent);
    }
}
