/*
 * Broadcasts adapter change events to every registered UpdateCallback, using the platform
 * Observable and its mObservers list. Each notify method walks the list from the last observer to
 * the first. Because of that order, an observer that unregisters itself during its callback does
 * not shift the observers that are still to be visited.
 */
package unnamed;

import android.database.Observable;

public class AdapterDataObservable extends Observable<UpdateCallback> {
    AdapterDataObservable() {
    }

    /**
     * True when at least one observer is registered.
     */
    public boolean hasObservers() {
        return !mObservers.isEmpty();
    }

    public void notifyChanged() {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onChanged();
        }
    }

    public void notifyItemRangeChanged(int positionStart, int itemCount) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onRangeChanged(positionStart, itemCount);
        }
    }

    public void notifyItemRangeChangedWithPayload(int positionStart, int itemCount,
                                                  Object payload) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onRangeChangedWithPayload(positionStart, itemCount, payload);
        }
    }

    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onRangeInserted(positionStart, itemCount);
        }
    }

    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onRangeRemoved(positionStart, itemCount);
        }
    }

    /**
     * A move is reported as a range move of exactly one item.
     */
    public void notifyItemMoved(int fromPosition, int toPosition) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onRangeMoved(fromPosition, toPosition, 1);
        }
    }
}
