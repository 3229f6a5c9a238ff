/*
 * Handles the send button: it appends the trimmed input as a SENT message, refreshes and scrolls
 * the chat list, clears the input, and starts a ReplyFetchThread to fetch the reply.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import java.util.Date;

import nico.styTool.RobotChatActivity;

public class SendClickListener implements View.OnClickListener {


    final RobotChatActivity activity;

    public SendClickListener(RobotChatActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        ChatMessage chatMessage = null;
        final String message = RobotChatActivity.getMessageInput(activity).getText().toString().trim();
        // Blank or whitespace-only input sends nothing.
        if (TextUtils.isEmpty(message)) return;

        chatMessage = new ChatMessage();
        chatMessage.setText(message);
        chatMessage.setSender(MessageType.SENT);
        chatMessage.setDate(new Date(System.currentTimeMillis()));
        // The message is added before the network call so it shows at once; the reply arrives
        // later through the activity's handler.
        RobotChatActivity.getMessages(activity).add(chatMessage);
        // display the new message
        RobotChatActivity.getChatListView(activity).setSelection(
                RobotChatActivity.getMessages(activity).size() - 1);
        // The adapter reads this same message list, so it must be notified after the add.
        RobotChatActivity.getChatAdapter(activity).notifyDataSetChanged();
        // 清楚已输入的内容
        RobotChatActivity.getMessageInput(activity).setText("");
        // 重置ListView的显示
        RobotChatActivity.getChatListView(activity).setSelection(
                RobotChatActivity.getChatAdapter(activity).getCount());
        // 服务器回应并在界面上显示
        new ReplyFetchThread(this, message).start();
    }
}
