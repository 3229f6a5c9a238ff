/*
 * Click handler for a comment row that adds a decoded prefix, the commenter's username and a
 * trailing space to the comment list activity's text input.
 */
package unnamed;

import android.view.View;

import dump.w.CommentListActivity_;
import dump.w.Comment_;

class CommentClickListener implements View.OnClickListener {
   
   final CommentAdapter adapter;
   final Comment_ comment;
   
   CommentClickListener(CommentAdapter _adapter, Comment_ _comment) {
      this.adapter = _adapter;
      this.comment = _comment;
   }

   @Override
   public void onClick(View v) {
      CommentListActivity_.insertText(ByteStringDecoder.decode(new byte[] {  }, "")
         + this.comment.getUser()
         .getUsername() + " ");
   }
   
}
