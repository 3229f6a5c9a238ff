/*
 * Runnable that replays one batch of queued moves. Each ItemChangeInfo's holder, start coordinates
 * and end coordinates go to animateMoveImpl, and then the batch is emptied and removed from the
 * host's movesList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

class PendingMoveRunner implements Runnable {
    final ArrayList additions;
    final ItemChangeAnimator host;

    PendingMoveRunner(ItemChangeAnimator host, ArrayList arrayList) {
        this.host = host;
        this.additions = arrayList;
    }

    @Override
    public void run() {
        Iterator it = this.additions.iterator();
        while (it.hasNext()) {
            ItemChangeInfo move = (ItemChangeInfo) it.next();
            this.host.animateMoveImpl(move.holder, move.fromX, move.fromY, move.toX, move.toY);
        }

        this.additions.clear();
        this.host.movesList.remove(this.additions);
    }
}
