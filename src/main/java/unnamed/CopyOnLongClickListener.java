/*
 * On long press, shows a toast and puts the text of the message at the captured position onto the
 * system clipboard, using the adapter's context and message list.
 */
package unnamed;

import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

class CopyOnLongClickListener implements View.OnLongClickListener {

    final ChatMessageAdapter adapter;
    final int position;

    CopyOnLongClickListener(ChatMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        String txt = ByteStringDecoder.decode(new byte[]{}, "");
        Toast.makeText(adapter.context, txt, Toast.LENGTH_SHORT).show();
        ClipboardManager cmb = (ClipboardManager) adapter.context.getSystemService(ByteStringDecoder.decode(new byte[]{}, ""));
        cmb.setText(adapter.messages.get(position).getText());
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
