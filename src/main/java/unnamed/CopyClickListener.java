/*
 * Dialog button handler that passes a post's content through ItemAdapter.decode and puts the
 * result on the clipboard. It reaches the activity through the owning PostItemClickListener's
 * adapter.
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

class CopyClickListener implements DialogInterface.OnClickListener {

    final PostItemClickListener owner;
    CopyClickListener(PostItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FragmentActivity activity = owner.adapter.owner.getActivity();
        owner.adapter.owner.getActivity();
        // The system-service name comes from StringDecoder, and the result is cast to
        // ClipboardManager so its text setter can be used.
        ClipboardManager cmb = (ClipboardManager) activity
                .getSystemService(StringDecoder.decode(new byte[] {}, ""));
        cmb.setText(ItemAdapter.decode(owner.post
                .getContent()));
    }
}
