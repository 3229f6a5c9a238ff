/*
 * Stand-in for rx's CompositeSubscription, under the name the app gives it: calls off every
 * pending callback it was given, and any given after that.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class UnsubscribableGroup implements Unsubscribable {

    private final List<Unsubscribable> members = new ArrayList<>();
    private boolean unsubscribed;

    public synchronized void add(Unsubscribable s) {
        if (unsubscribed) {
            s.unsubscribe();
        } else {
            members.add(s);
        }
    }

    @Override
    public synchronized void unsubscribe() {
        unsubscribed = true;
        for (Unsubscribable s : members) {
            s.unsubscribe();
        }
        members.clear();
    }
}
