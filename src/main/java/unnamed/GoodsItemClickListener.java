/*
 * On a tap, takes the price field of the tapped Goods in the listener's shared goodsList, parses
 * it as a Uri, and starts an activity with an Intent built from a decoded action string and that
 * Uri.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import mivefen.luhui.Goods;

class GoodsItemClickListener implements AdapterView.OnItemClickListener {
    final GoodsListListener parent;

    GoodsItemClickListener(GoodsListListener parent) {
        this.parent = parent;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes goodsList directly, so the list must hold items in the same order the
        // adapter shows them.
        Uri uri = Uri.parse(((Goods) parent.goodsList.get(position)).getPrice());
        Intent intent = new Intent(StringCipher.decode(new byte[]{}, ""), uri);
        parent.activity.startActivity(intent);
    }
}
