/*
 * Opens HelpsCommentActivity for the clicked message, passing its BILIBILI helps object as an
 * extra, then marks the message read if it was unread.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import nico.styTool.BILIBILI;
import nico.styTool.HelpsCommentActivity;
import nico.styTool.MessageActivity;
import nico.styTool.NotifyMsg;

public class MessageItemClickListener implements AdapterView.OnItemClickListener {

    final MessageActivity activity;

    public MessageItemClickListener(MessageActivity acrivity4) {

        this.activity = acrivity4;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                            long arg3) {

        // arg2 is the clicked position and indexes the activity's message list directly, so that
        // list must match the adapter's rows.
        BILIBILI helps = MessageActivity.getAllAdapter(this.activity).get(arg2).getHelps();

        Intent intent = new Intent(this.activity, HelpsCommentActivity.class);

        intent.putExtra(StringCodec.decodeString(new byte[]{}, ""), helps);

        this.activity.startActivity(intent);

        boolean status = MessageActivity.getAllAdapter(this.activity).get(arg2).isStatus();

        // Marking read happens after the new activity is started, and only for messages whose
        // status is false.
        if (!status) {
            // 更新已读状态
            MessageActivity.markRead(this.activity, arg2);
        }
    }
}
