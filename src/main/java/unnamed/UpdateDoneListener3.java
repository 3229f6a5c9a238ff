/*
 * Receives the completion of a Bmob update for MessageActivity; done has an empty body, so neither
 * success nor a BmobException causes any action.
 */
package unnamed;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import nico.styTool.MessageActivity;

public class UpdateDoneListener3 extends UpdateListener {

    final MessageActivity activity;

    public UpdateDoneListener3(MessageActivity msgActivity) {

        this.activity = msgActivity;
    }

    @Override
    public void done(BmobException arg0) {
    }
}
