/*
 * Stand-in for the Bmob SDK's listener (cn.bmob.v3.listener), which no registry serves: the
 * connection and the changes of BmobRealTimeData, called on the main thread.
 */
package cn.bmob.v3.listener;

import org.json.JSONObject;

public interface ValueEventListener {

    void onConnectCompleted(Exception e);

    void onDataChange(JSONObject data);
}
