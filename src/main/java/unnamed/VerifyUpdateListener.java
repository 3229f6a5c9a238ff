/*
 * Shows the outcome of saving the email-verified flag. A null exception means success and shows
 * one message. Otherwise a second message is shown with the exception text appended.
 */
package unnamed;

import android.widget.Toast;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

class VerifyUpdateListener extends UpdateListener {
  final EmailVerifyClickListener parent;

  VerifyUpdateListener(EmailVerifyClickListener listener) {
    this.parent = listener;
  }

  @Override
  public void done(BmobException e) {
    // The activity used for the toast is reached through the click listener and its owner.
    Toast toast = e == null ? Toast.makeText(parent.owner.activity,
        StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT) : Toast.makeText(parent.owner.activity,
        StringDecoder.decode(new byte[]{}, "") + e, Toast.LENGTH_SHORT);
    toast.show();
  }
}
