/*
 * ListenerCallback whose start, end and cancel handlers are all empty, so any ListenerEvent passed
 * to it is ignored.
 */
package unnamed;

import nico.Compat.Main8Activity;

public class NoOpListener2 implements ListenerCallback {
    final Main8Activity activity;

    public NoOpListener2(Main8Activity main8Activity) {
        this.activity = main8Activity;
    }

    @Override
    public void onStart(ListenerEvent listenerEvent) {
    }

    @Override
    public void onEnd(ListenerEvent listenerEvent) {
    }

    @Override
    public void onCancel(ListenerEvent listenerEvent) {
    }
}
