/*
 * Handles the comment long-press dialog: choosing the first item copies that comment's content to
 * the clipboard.
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.DialogInterface;

class CopyDialogListener implements DialogInterface.OnClickListener {
   
   final CommentLongClickListener parent;
   
   CopyDialogListener(CommentLongClickListener _comment) {
      parent = _comment;
   }

   @Override
   public void onClick(DialogInterface dialog, int index) {
      switch (index) {
      // Index 0 is the only dialog item; any other index does nothing.
      case 0:
         // 获得剪贴板管理器
         ClipboardManager cmb = (ClipboardManager) parent.adapter.context.getSystemService(ByteStringDecoder.decode(new byte[] {  }, ""));
         // 设置内容到剪贴板
         cmb.setText("" + this.parent.comment.getContent());
         break;
      default:
         break;
      }
   }

}
