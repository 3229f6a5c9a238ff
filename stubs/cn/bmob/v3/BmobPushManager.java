/*
 * Stand-in for the Bmob SDK's push manager (cn.bmob.v3), which no registry serves: a push goes
 * to the installations that meet the query; when this device's installation is among them,
 * the message is delivered here as the package-local broadcast ACTION_MESSAGE (extra "msg").
 */
package cn.bmob.v3;

import android.content.Context;
import android.content.Intent;

public class BmobPushManager<T> {

    static final String ACTION_MESSAGE = "cn.bmob.push.action.MESSAGE";

    private BmobQuery<T> query;

    public void setQuery(BmobQuery<T> query) {
        this.query = query;
    }

    public void pushMessage(final String message) {
        BmobQuery<?> to = query != null ? query : BmobInstallation.getQuery();
        if (LocalStore.reachesThisDevice(to)) {
            final Context context = Bmob.getApplicationContext();
            LocalStore.post(() -> context.sendBroadcast(new Intent(ACTION_MESSAGE)
                    .setPackage(context.getPackageName()).putExtra("msg", message)));
        }
    }
}
