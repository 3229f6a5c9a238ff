/*
 * On a broadcast whose action matches a decoded string, stops the given service, but only if S_MVP
 * reports its worker as alive.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import nico.styTool.S_MVP;

public class StopServiceReceiver extends BroadcastReceiver {

    final S_MVP service;

    public StopServiceReceiver(S_MVP service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(StringDecoder.decode(new byte[]{}, ""))) {
            // Liveness comes from a static method, so it reflects S_MVP's class-wide state rather
            // than this service instance.
            if(S_MVP.isWorkerAlive()) service.stopSelf();
        }
    }

}
