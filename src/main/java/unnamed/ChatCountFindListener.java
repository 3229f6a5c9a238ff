/*
 * Bmob find callback that sets the activity title to a decoded prefix plus the number of Chat
 * records returned, or toasts the error's message and code.
 */
package unnamed;

import android.widget.Toast;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import java.util.List;

import nico.styTool.Chat;
import nico.styTool.Main14Activity;

public class ChatCountFindListener extends FindListener<Chat> {

    final Main14Activity activity;

    public ChatCountFindListener(Main14Activity activity) {
        this.activity = activity;
    }

    @Override
    public void done(List<Chat> chats, BmobException e) {
        if(e == null) {
            // An empty result still updates the title, showing 0.
            this.activity.setTitle(StringDecoder.decode(new byte[0], "") + chats.size());
        }
        else {
            // Message and error code are joined with decoded separators.
            Toast.makeText(this.activity, StringDecoder.decode(new byte[0], "") + e.getMessage() + StringDecoder.decode(new byte[0], "") + e.getErrorCode(), Toast.LENGTH_SHORT).show();
        }
    }
}
