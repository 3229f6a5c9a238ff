/*
 * Runnable that starts an add animation for each ViewHolder3 in one batch, then empties the batch
 * and removes it from the host's additionsList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

class PendingChangesRunner implements Runnable {
    final ArrayList additions;
    final ItemChangeAnimator host;

    PendingChangesRunner(ItemChangeAnimator host, ArrayList arrayList) {
        this.host = host;
        this.additions = arrayList;
    }

    @Override
    public void run() {
        Iterator it = this.additions.iterator();
        while (it.hasNext()) {
            // Every element must be a ViewHolder3, or the cast throws partway through and the
            // batch is neither cleared nor removed.
            this.host.animateAddImpl((ViewHolder3) it.next());
        }
        this.additions.clear();
        this.host.additionsList.remove(this.additions);
    }
}
