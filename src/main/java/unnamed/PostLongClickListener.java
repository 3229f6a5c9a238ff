/*
 * Long-click handler for the post header that opens a six-item menu dialog. The choice goes to
 * CommentMenuClickListener, which gets this object and so can reach the query listener, the post
 * and the current user.
 */
package unnamed;

import android.view.View;

import dump.w.Post_;

import nico.styTool.MyUser;

class PostLongClickListener implements View.OnLongClickListener {

   final PostQueryListener listener;
   final Post_ post;
   final MyUser user;

   PostLongClickListener(PostQueryListener _listener, Post_ _post, MyUser _user) {
      this.listener = _listener;
      this.post = _post;
      this.user = _user;
   }

   @Override
   public boolean onLongClick(View v) {
      String[] listItems = {
            ByteStringDecoder.decode(new byte[] {  }, ""),
            ByteStringDecoder.decode(new byte[] {  }, ""),
            ByteStringDecoder.decode(new byte[] {  }, ""),
            ByteStringDecoder.decode(new byte[] {  }, ""),
            ByteStringDecoder.decode(new byte[] {  }, ""),
            ByteStringDecoder.decode(new byte[] {  }, "")
      };
      new DialogBuilder(listener.activity)
            .setTitle(ByteStringDecoder.decode(new byte[] {  }, ""))
            .setItems(listItems, new CommentMenuClickListener(this)).create()
            .show();
      // Returns true so the long press is consumed.
      return true;
   }

}
