/*
 * Runnable that hides its TooltipView unconditionally whenever it runs.
 */
package unnamed;

class DismissRunnable implements Runnable {
    final TooltipView owner;
    DismissRunnable(TooltipView v) {
        owner=v;
    }

    @Override
    public void run() {
        owner.hide();
    }

}
