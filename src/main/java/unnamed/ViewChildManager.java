/*
 * Mirrors ViewGroup's child-management calls, so implementers can add, index, remove and detach
 * child views, and return a ViewHolder3 for a view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface ViewChildManager {
   ViewHolder3 getChildHolder(View view);

   void addView(View view);

   void addView(View view, int index);

   void addView(View view, int index, ViewGroup.LayoutParams params);

   int getChildCount();

   int indexOfChild(View view);

   View getChildAt(int index);

   void removeViewAt(int index);

   void removeAllViews();

   void detachViewAt(int index);

   void detachView(View view);
}
