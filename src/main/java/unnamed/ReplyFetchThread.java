/*
 * Background thread that fetches a reply for the sent text and posts the resulting ChatMessage, as
 * Message.obj, to the chat activity's handler.
 */
package unnamed;

import android.os.Message;

import nico.styTool.RobotChatActivity;

class ReplyFetchThread extends Thread {

    final SendClickListener listener;
    final String text;

    ReplyFetchThread(SendClickListener listener, String text) {
        this.listener = listener;
        this.text = text;
    }

    @Override
    public void run() {
        ChatMessage chatMessage = RemoteReplyClient.fetchReply( text);
        // Message.obtain takes a message from the shared pool, and the handler receives it on its
        // own thread.
        Message msg = Message.obtain();
        msg.obj = chatMessage;
        RobotChatActivity.getHandler(listener.activity).sendMessage(msg);
    }
}
