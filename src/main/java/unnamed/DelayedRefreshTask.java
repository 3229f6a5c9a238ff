/*
 * Runnable that calls refreshView on its ListController each time it runs.
 */
package unnamed;

class DelayedRefreshTask implements Runnable {
    final ListController controller;

    DelayedRefreshTask(ListController listController) {
        this.controller = listController;
    }

    @Override
    public void run() {
        this.controller.refreshView();
    }
}
