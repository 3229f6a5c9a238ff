/*
 * Emits the elements of an array to a subscriber as it requests them. The object's own AtomicLong
 * value is the count of outstanding requests. Only the request call that raises that count from
 * zero starts emitting, so later calls only enlarge the count for the running loop. A
 * Long.MAX_VALUE request emits everything without counting. Smaller requests use a counted loop
 * that keeps its position in index between calls.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

final class ArrayProducer<T> extends AtomicLong implements Producer {
    final Subscriber<? super T> child;
    /**
     * Next array position to emit; it is written back only when the counted loop runs out of
     * requests.
     */
    int index;
    final T[] values;

    public ArrayProducer(Subscriber<? super T> child, T[] values) {
        this.child = child;
        this.values = values;
    }

    void emitFast(long r) {
        Subscriber<? super T> child = this.child;
        T[] values = this.values;
        int n = values.length;
        int i = this.index;
        while (true) {
            // number of items emitted since the last update of the requested amount, kept negative
            long r0 = 0;
            while (true) {
                while (r != 0 && i != n) {
                    if (child.isUnsubscribed()) {
                        return;
                    }
                    child.onNext(values[i]);
                    i++;
                    if (i == n) {
                        if (child.isUnsubscribed()) {
                            return;
                        }
                        child.onCompleted();
                        return;
                    }
                    r--;
                    r0--;
                }
                // Rereads the count minus what was emitted since the last update, so requests
                // added meanwhile continue the loop without an atomic write.
                r = get() + r0;
                if (r == 0) {
                    this.index = i;
                    // Example: request(3) on five values emits three, get() is 3 so r is 0, index
                    // becomes 3, and addAndGet(-3) gives 0, so it returns. A later request(2)
                    // resumes at index 3 and completes after two values.
                    r = addAndGet(r0);
                    if (r == 0) {
                        return;
                    }
                    // A nonzero result means requests arrived during the update, so the outer loop
                    // resets r0 and continues.
                    break;
                }
            }
        }
    }

    void emitAll() {
        Subscriber<? super T> child = this.child;
        for (T value : this.values) {
            // The subscriber is checked before every item and again before completion, so an
            // unsubscribe stops delivery at the next item.
            if (child.isUnsubscribed()) {
                return;
            }
            child.onNext(value);
        }
        if (child.isUnsubscribed()) {
            return;
        }
        child.onCompleted();
    }

    @Override
    public void request(long n) {
        // A zero request is accepted but starts nothing.
        if (n < 0) {
            throw new IllegalArgumentException("n >= 0 required but it was " + n);
        } else if (n == Long.MAX_VALUE) {
            if (AtomicOps.getAndAddRequest(this, n) == 0) {
                emitAll();
            }
        } else if (n != 0 && AtomicOps.getAndAddRequest(this, n) == 0) {
            emitFast(n);
        }
    }
}
