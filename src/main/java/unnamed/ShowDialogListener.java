/*
 * On click, builds a dialog that cannot be cancelled. Its title, message and positive button label
 * come from ByteStringDecoder. The positive button is handled by StartIntentDialogListener, which
 * reaches the fragment through this listener's owner.
 */
package unnamed;

import android.view.View;

class ShowDialogListener implements View.OnClickListener {
    final HomeFragment owner;

    ShowDialogListener(HomeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        byte[] bytes1 = {};
        byte[] bytes2 = {};
        byte[] bytes3 = {};
        new DialogBuilder(this.owner.getHostActivity()).
                setTitle(ByteStringDecoder.decode(bytes1, "")).
                setMessage(ByteStringDecoder.decode(bytes2, "")).
                setCancelable(false).
                setPositiveButton(ByteStringDecoder.decode(bytes3, ""), new StartIntentDialogListener(this)).
                create().show();
    }
}
