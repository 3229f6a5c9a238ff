/*
 * Bmob real-time listener for Main14Activity. Once connected, it subscribes to updates of a table
 * whose name is decoded at runtime. Each matching update is turned into a Chat, raised as a
 * notification and appended to the activity's messages list.
 */
package unnamed;

import cn.bmob.v3.listener.ValueEventListener;

import nico.styTool.Chat;
import nico.styTool.Main14Activity;

import org.json.JSONObject;

public class ChatDataListener implements ValueEventListener {
    final Main14Activity activity;

    public ChatDataListener(Main14Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnectCompleted(Exception e) {
        // Subscribes only if the connection is actually up, whatever exception argument was
        // passed.
        if (activity.realTimeData.isConnected())
            activity.realTimeData.subTableUpdate(StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onDataChange(JSONObject jsonObject) {
        // Only updates whose decoded field equals the decoded value are handled; anything else is
        // ignored.
        if (StringDecoder.decode(new byte[]{}, "").equals(jsonObject.optString(StringDecoder.decode(new byte[]{}, "")))) {
            jsonObject = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, ""));
            // Integer.parseInt throws NumberFormatException when the field is not a number.
            Chat chat = new Chat(jsonObject.optString(StringDecoder.decode(new byte[]{}, "")), jsonObject.optString(StringDecoder.decode(new byte[]{}, "")), Integer.parseInt(jsonObject.optString(StringDecoder.decode(new byte[]{}, ""))));
            Main14Activity.notifyFrom(activity, jsonObject.optString(StringDecoder.decode(new byte[]{}, "")), jsonObject.optString(StringDecoder.decode(new byte[]{}, "")), Integer.parseInt(jsonObject.optString(StringDecoder.decode(new byte[]{}, ""))));
            // The chat is added before the adapter is notified, so the refreshed list includes it.
            activity.messages.add(chat);
            activity.chatAdapter.notifyDataSetChanged();
        }
    }
}
