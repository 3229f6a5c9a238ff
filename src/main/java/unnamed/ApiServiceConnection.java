/*
 * Stores the bound floating-window service into api_o's floatService field on connect and sets it
 * back to null on disconnect, so api_o sees null whenever nothing is bound.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import dump.b.b.service.FloatWindowBinder;

import nico.styTool.api_o;

/**
 * Hands api_o the floating log window once it is bound.
 */
public class ApiServiceConnection implements ServiceConnection {

    final api_o owner;

    public ApiServiceConnection(api_o owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // A binder of any other type is ignored, and floatService keeps whatever it held.
        if (service instanceof FloatWindowBinder) {
            owner.floatService = ((FloatWindowBinder) service).getService();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        owner.floatService = null;
    }
}
