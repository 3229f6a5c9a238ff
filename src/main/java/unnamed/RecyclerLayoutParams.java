/*
 * Layout params for children of the recycler layout, holding the child's ViewHolder, decoration
 * insets and flags. The state queries delegate to the holder, so a holder must be assigned before
 * they are called.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * 子视图的布局参数，持有对应的 {@link ViewHolder}。
 */
public class RecyclerLayoutParams extends ViewGroup.MarginLayoutParams {

   public ViewHolder holder;
   /**
    * Final so the same Rect object is filled in place rather than replaced.
    */
   public final Rect decorInsets = new Rect();

   /**
    * A flag stored on the params; nothing here reads it.
    */
   boolean ignored = false;

   public boolean isRemoved() {
      return this.holder.isRemoved();
   }

   public boolean isInvalid() {
      return this.holder.isInvalid();
   }  

   public int getLayoutPosition() {
      return this.holder.getLayoutPosition();
   }

   public boolean visible = true;


   public RecyclerLayoutParams(int width, int height) {
      super(width, height);
   }

   public RecyclerLayoutParams(Context c, AttributeSet attrs) {
      super(c, attrs);
   }

   public RecyclerLayoutParams(ViewGroup.LayoutParams source) {
      super(source);
   }

   public RecyclerLayoutParams(ViewGroup.MarginLayoutParams source) {
      super(source);
   }

   public RecyclerLayoutParams(RecyclerLayoutParams source) {
      // The cast selects the plain LayoutParams constructor, which copies width and height.
      super((ViewGroup.LayoutParams) source);
   }

   public boolean isUpdated() {
      return this.holder.isUpdated();
   }

}
