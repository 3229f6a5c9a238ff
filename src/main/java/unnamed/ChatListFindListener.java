/*
 * Bmob find callback that adds each returned Chat to the activity's messages in result order, or
 * shows the error message in a long toast.
 */
package unnamed;

import android.widget.Toast;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import java.util.List;

import nico.styTool.Chat;
import nico.styTool.Main14Activity;

public class ChatListFindListener extends FindListener<Chat> {

    final Main14Activity activity;

    public ChatListFindListener(Main14Activity activity) {
        this.activity = activity;
    }

    @Override
    public void done(List<Chat> chats, BmobException e) {
        if(e == null) {
            // Nothing is cleared first, so repeated queries add to what messages already holds.
            for(Chat chat : chats) {
                this.activity.messages.add(chat);
            }

            return;
        }

        Toast.makeText(this.activity, e.getMessage(), Toast.LENGTH_LONG).show();
    }
}
