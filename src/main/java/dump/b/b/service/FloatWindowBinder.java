package dump.b.b.service;

import android.os.Binder;

/**
 * What a client of FloatWindowService gets on binding: the service itself (same process).
 */
public class FloatWindowBinder extends Binder {

    final FloatWindowService service;

    FloatWindowBinder(FloatWindowService service) {
        this.service = service;
    }

    public FloatWindowService getService() {
        return service;
    }
}
