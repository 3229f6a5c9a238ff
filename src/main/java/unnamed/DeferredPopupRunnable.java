/*
 * When run, shows the poller's message through ToastOverlay using the poller's service; the
 * message is read at run time, not at construction.
 */
package unnamed;

class DeferredPopupRunnable implements Runnable {
    final TopActivityPoller menu;

    DeferredPopupRunnable(TopActivityPoller menu) {
        this.menu = menu;
    }

    @Override // java.lang.Runnable
    public void run() {
        ToastOverlay.show(this.menu.service, this.menu.message);
    }
}
