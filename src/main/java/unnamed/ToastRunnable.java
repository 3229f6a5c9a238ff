/*
 * Runnable for the UI thread that shows a short toast, choosing one of two decoded messages by the
 * success flag. It then resets the owner's button text to a decoded string.
 */
package unnamed;

import android.widget.Toast;

class ToastRunnable implements Runnable {
    final VerifyRunnable owner;
    final boolean success;


    ToastRunnable(VerifyRunnable owner, boolean success) {
        this.owner = owner;
        this.success = success;
    }

    @Override
    public void run() {
        Toast.makeText(success ? owner.activity : owner.activity, success ? StringDecoder.decode(new byte[] {}, "")
                : StringDecoder.decode(new byte[] {}, ""), Toast.LENGTH_SHORT).show();
        owner.button.setText(StringDecoder.decode(new byte[] {}, ""));
    }
}
