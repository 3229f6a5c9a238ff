/*
 * Long-click handler for a comment row that opens a one-item dialog titled with a decoded string,
 * whose choice CopyDialogListener handles.
 */
package unnamed;

import android.view.View;

import dump.w.Comment_;

class CommentLongClickListener implements View.OnLongClickListener {

   final CommentAdapter adapter;
   final Comment_ comment;
   
   CommentLongClickListener(CommentAdapter _adapter, Comment_ _comment) {
      this.adapter = _adapter;
      this.comment = _comment;
   }

   @Override
   public boolean onLongClick(View v) {
      String [] listItems = { ByteStringDecoder.decode(new byte[] {  }, "") };
      new DialogBuilder(adapter.context)
         .setTitle(ByteStringDecoder.decode(new byte[] {  }, ""))
         .setItems(listItems, new CopyDialogListener(this))
         .create()
         .show();
      
      // Returns true so the long press is consumed and the row's click listener does not also
      // fire.
      return true;
   }
   
}
