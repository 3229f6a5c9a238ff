/*
 * Callback for a Bmob update request from Main12Activity. It shows a short toast on success, when
 * the exception is null, and another short toast on failure, without the exception's details.
 */
package unnamed;

import android.widget.Toast;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import mivefen.Activity.Main12Activity;

public class UpdateDoneListener extends UpdateListener {
    final Main12Activity activity;

    public UpdateDoneListener(Main12Activity activity) {
        this.activity = activity;
    }

    @Override
    public void done(BmobException e) {
        if(e == null) {
            Toast.makeText(this.activity, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.activity, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        }

    }
}
