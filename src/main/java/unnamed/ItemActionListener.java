/*
 * Callback for clicks and long clicks on a list item view.
 */
package unnamed;

import android.view.View;

public interface ItemActionListener {   
   void onItemClick(View v);

   void onItemLongClick(View v);

}
