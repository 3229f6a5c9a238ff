/*
 * Runnable that starts a change animation for each ChangeInfo in one batch, then empties that
 * batch and removes it from the host's changesList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

class PendingAddRunner implements Runnable {
    final ArrayList additions;
    final ItemChangeAnimator host;

    PendingAddRunner(ItemChangeAnimator host, ArrayList arrayList) {
        this.host = host;
        this.additions = arrayList;
    }

    @Override
    public void run() {
        Iterator it = this.additions.iterator();
        while (it.hasNext()) {
            this.host.animateChangeImpl((ChangeInfo) it.next());
        }

        // Clearing comes after the loop because clearing during the iteration would make the
        // iterator throw ConcurrentModificationException.
        this.additions.clear();
        this.host.changesList.remove(this.additions);
    }
}
