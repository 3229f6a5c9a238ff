/*
 * Completion callback for the post update sent from CommentAdapter.getView; it ignores the result
 * and any error.
 */
package unnamed;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

class PostUpdateListener2 extends UpdateListener {
   
   final CommentAdapter adapter;
   
   PostUpdateListener2(CommentAdapter _adapter) {
      super();
      this.adapter = _adapter;
   }

   @Override
   public void done(BmobException e) {
   }

}
