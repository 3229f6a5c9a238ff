/*
 * Callback that receives short and long clicks on a list item, with the item's view and its
 * position.
 */
package unnamed;

import android.view.View;

public interface ItemClickCallback {

    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);

}
