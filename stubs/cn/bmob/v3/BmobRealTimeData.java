/*
 * Stand-in for the Bmob SDK's real-time data (cn.bmob.v3), which no registry serves: the backend
 * is kept on the device, so a save into a table that a started client subscribed to reaches its
 * listener on this device, posted to the main thread as
 * {"action": "updateTable", "tableName": <table>, "data": <the row>}.
 */
package cn.bmob.v3;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.bmob.v3.listener.ValueEventListener;

public class BmobRealTimeData {

    private static final List<BmobRealTimeData> started = new CopyOnWriteArrayList<>();

    private final Set<String> tables = new HashSet<>();
    private ValueEventListener listener;

    public void start(final ValueEventListener listener) {
        this.listener = listener;
        started.add(this);
        LocalStore.post(() -> listener.onConnectCompleted(null));
    }

    public boolean isConnected() {
        return listener != null;
    }

    public void subTableUpdate(String tableName) {
        tables.add(tableName);
    }

    /** A client with no table left is stopped: no more changes reach its listener. */
    public void unsubTableUpdate(String tableName) {
        tables.remove(tableName);
        if (tables.isEmpty()) {
            started.remove(this);
        }
    }

    static void changed(String table, JSONObject row) throws JSONException {
        for (final BmobRealTimeData client : started) {
            if (client.tables.contains(table)) {
                final JSONObject message = new JSONObject().put("action", "updateTable")
                        .put("tableName", table).put("data", new JSONObject(row.toString()));
                LocalStore.post(() -> client.listener.onDataChange(message));
            }
        }
    }
}
