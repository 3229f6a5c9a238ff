/*
 * Completion callback for the like-count update sent by PostQueryListener; it ignores the result
 * and any error.
 */
package unnamed;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

class LikeCountUpdateListener extends UpdateListener {

   final PostQueryListener listener;

   LikeCountUpdateListener(PostQueryListener _listener) {
      super();
      this.listener = _listener;
   }

   @Override
   public void done(BmobException e) {

   }

}
