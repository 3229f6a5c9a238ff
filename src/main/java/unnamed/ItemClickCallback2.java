/*
 * Callback for item clicks and long clicks, each given the clicked view and its position.
 */
package unnamed;

import android.view.View;

public interface ItemClickCallback2 {
	void onItemClick(View view, int position);
	void onItemLongClick(View view, int position);
}
