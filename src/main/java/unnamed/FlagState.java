/*
 * Thread-safe trio of flags: each mark method sets one flag and reports whether work can proceed.
 * That needs readyFlag plus at least one of pendingFlag, firstFlag or the caller's bypass. reset
 * clears all three.
 */
package unnamed;

class FlagState {
    private boolean pendingFlag;

    private boolean firstFlag;

    private boolean readyFlag;

    private boolean canProceed(boolean bypass) {
        return (this.pendingFlag || bypass || this.firstFlag) && this.readyFlag;
    }

    synchronized boolean markPending() {
        this.pendingFlag = true;
        return this.canProceed(false);
    }

    synchronized void reset() {
        this.firstFlag = false;
        this.readyFlag = false;
        this.pendingFlag = false;
    }

    synchronized boolean markRequested() {
        this.firstFlag = true;
        return this.canProceed(false);
    }

    synchronized boolean markReady(boolean bypass) {
        this.readyFlag = true;
        return this.canProceed(bypass);
    }
}
