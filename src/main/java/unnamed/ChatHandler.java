/*
 * Runs on the thread of the Looper it was created on. It takes a ChatMessage from each Message's
 * obj, appends it to the RobotChatActivity's list, selects the position at the end of the list and
 * refreshes the adapter.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import nico.styTool.RobotChatActivity;

public class ChatHandler extends Handler {
    final RobotChatActivity activity;

    public ChatHandler(RobotChatActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // message.obj must hold a ChatMessage, otherwise the cast throws ClassCastException.
        ChatMessage message1 = (ChatMessage) message.obj;
        RobotChatActivity.getMessages(activity).add(message1);
        RobotChatActivity.getChatListView(activity).setSelection(RobotChatActivity.getChatAdapter(activity).getCount());
        RobotChatActivity.getChatAdapter(activity).notifyDataSetChanged();
    }
}
