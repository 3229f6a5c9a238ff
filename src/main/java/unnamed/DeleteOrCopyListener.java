/*
 * Handles the two-item dialog opened by ItemLongClickListener2 for one message position. Item 0
 * copies the message content to the clipboard. Item 1 runs only when a Bmob user is logged in and
 * one of their properties equals a decoded value. It then saves a GameSc holding the message's
 * name, and SaveResultListener4 reports the result.
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;

import cn.bmob.v3.BmobUser;

import dump.game.GameSc;

class DeleteOrCopyListener implements DialogInterface.OnClickListener {
    DeleteOrCopyListener(ItemLongClickListener2 parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    final ItemLongClickListener2 parent;
    final int position;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the index in the items array built by ItemLongClickListener2, so the case order
        // must follow that array; other values do nothing.
        switch (which) {
            case 0:
                ClipboardManager clipboardManager = (ClipboardManager) parent.activity.getSystemService(StringDecoder.decode(new byte[]{}, ""));
                clipboardManager.setText(parent.activity.messages.get(position).getContent());
                break;
            case 1:
                // getCurrentUser is checked first because getObjectByKey reads the logged-in user.
                if (BmobUser.getCurrentUser() != null) {
                    if (BmobUser.getObjectByKey(StringDecoder.decode(new byte[]{}, ""))
                            .equals(StringDecoder.decode(new byte[]{}, ""))) {
                        TelephonyManager telephonyManager = (TelephonyManager) parent.activity.getSystemService(StringDecoder.decode(new byte[]{}, ""));
                        GameSc gameSc = new GameSc();
                        gameSc.setContent(parent.activity.messages.get(position).getName());
                        gameSc.save(new SaveResultListener4(this));
                    }
                }
                break;
        }
    }
}
