/*
 * Adapts a LayoutHost to the LayoutAccessor interface along the horizontal axis, measuring
 * children by their decorated edges plus margins.
 */
package unnamed;

import android.view.View;

class MarginHelper implements LayoutAccessor {

   final LayoutHost layout;

   MarginHelper(LayoutHost _layout) {
      layout = _layout;
   }

   @Override
   public int getToalSpace() {
      // The available space is the host's end minus its start; e.g. 1000 and 40 give 960.
      return this.layout.getEnd() - this.layout.getStartBegin();
   }

   @Override
   public int getEnd() {
      return this.layout.getEndAfterPadding();
   }

   @Override
   public int getDecoratedEnd(View child) {
      // Each child's params must be RecyclerLayoutParams, because of the cast.
      RecyclerLayoutParams lp = (RecyclerLayoutParams) child.getLayoutParams();
      return this.layout.getDecoratedRight(child) + lp.rightMargin;
   }

   @Override
   public int getDecoratedStart(View child) {
      RecyclerLayoutParams lp = (RecyclerLayoutParams) child.getLayoutParams();
      // The left margin is subtracted so the start includes it; e.g. decorated left 20 and margin
      // 8 give 12.
      return this.layout.getDecoratedLeft(child) - lp.leftMargin;
   }

   @Override
   public View getChildAt(int index) {
      return this.layout.getChildAt(index);
   }

}
