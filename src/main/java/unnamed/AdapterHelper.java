/*
 * Queues adapter change ops in pendingUpdates through the enqueue methods, then either applies
 * them in two phases with applyPendingUpdates or reports them all at once with dispatchAll.
 * applyPendingUpdates normalizes the queue and sends every add and move to the callback. It splits
 * removes and updates into runs. Runs over items with no view holder and no postponed add or move
 * are reported through dispatchPreLayout. The other runs go straight to the callback. Ops sent
 * straight to the callback are kept in postponedUpdates, which serves position lookups until
 * dispatchPostponed or reset empties it. Every op comes from and returns to one shared pool, so an
 * op's payload must not be read after it is recycled.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Op codes used here: 1 = add, 2 = remove, 4 = update, 8 = move.
 */
public class AdapterHelper implements OpPool
{
    /**
     * Receives the adapter events dispatched by this helper.
     */
    final AdapterCallback dispatcher;

    /**
     * Updates that have been queued but not applied yet.
     */
    final ArrayList<UpdateOp> pendingUpdates = new ArrayList<UpdateOp>();

    /**
     * Updates already dispatched to the callback, kept for position lookups until they are
     * consumed by {@link #dispatchPostponed()}.
     */
    final ArrayList<UpdateOp> postponedUpdates = new ArrayList<UpdateOp>();

    /**
     * Normalizes the pending updates before they are applied.
     */
    final EditScriptNormalizer reorderer;

    /**
     * Pool of reusable update ops.
     */
    private ObjectPool<UpdateOp> opPool = new ObjectPoolImpl<UpdateOp>(30);

    /**
     * Run after each pending update has been processed, if set.
     */
    Runnable callback;
    /**
     * Bit set of the op codes enqueued since it was last cleared, read by hasUpdateType.
     * dispatchAll, dispatchPostponed and reset clear it; applyPendingUpdates does not.
     */
    private int pendingFlags = 0;

    /**
     * When set, ops are never returned to the pool.
     */
    final boolean disableRecycle;

    public AdapterHelper(AdapterCallback dispatcher) {
        this(dispatcher, false);
    }

    AdapterHelper(AdapterCallback dispatcher, boolean disableRecycle) {
        this.dispatcher = dispatcher;
        this.disableRecycle = disableRecycle;
        // The normalizer gets this helper as its OpPool, so ops it creates or recycles share
        // opPool.
        reorderer = new EditScriptNormalizer(this);
    }

    /**
     * Reports a remove or update whose items can be handled in the pre-layout pass. Each item's
     * position is mapped back through the postponed updates with offsetPosition. Runs whose mapped
     * positions stay contiguous are merged into one op for dispatchFirstPass, and a break flushes
     * the current op and starts a new one. Takes ownership of op and recycles it.
     */
    private void dispatchPreLayout(UpdateOp op) {
        if (op.cmd == 1 || op.cmd == 8) {
            throw new IllegalArgumentException("should not dispatch add or move for pre layout");
        }
        int tmpStart = offsetPosition(op.positionStart, op.cmd);
        int tmpCnt = 1;
        int offsetStart = op.positionStart;
        int positionMultiplier;
        switch (op.cmd) {
            case 4: // update
                positionMultiplier = 1;
                break;
            case 2: // remove
                positionMultiplier = 0;
                break;
            default:
                throw new IllegalArgumentException("op should be remove or update." + op);
        }
        // For a remove, every item sits at positionStart because earlier items of the same op are
        // already gone, so the multiplier is 0. For an update, positions advance by one per item.
        for (int p = 1; p < op.itemCount; p++) {
            final int pos = op.positionStart + (positionMultiplier * p);
            int updatedPos = offsetPosition(pos, op.cmd);
            boolean continuous = false;
            switch (op.cmd) {
                case 4: // update
                    // A remove run is contiguous while the mapped position stays the same; an
                    // update run is compared against tmpStart + 1.
                    continuous = updatedPos == tmpStart + 1;
                    break;
                case 2: // remove
                    continuous = updatedPos == tmpStart;
                    break;
            }
            if (continuous) {
                tmpCnt++;
            } else {
                // need to dispatch this separately
                UpdateOp tmp = createOp(op.cmd, tmpStart, tmpCnt, op.payload);
                dispatchFirstPass(tmp, offsetStart);
                recycleOp(tmp);
                if (op.cmd == 4) {
                    // offsetStart is the position given to the callback. After an update run it
                    // moves past the reported items. After a remove run the following items have
                    // shifted into the same place, so it stays.
                    offsetStart += tmpCnt;
                }
                tmpStart = updatedPos;
                tmpCnt = 1;
            }
        }
        // The payload is read before recycleOp because recycling clears it. op.cmd is evaluated as
        // an argument before createOp can take op back out of the pool.
        Object payload = op.payload;
        recycleOp(op);
        if (tmpCnt > 0) {
            UpdateOp tmp = createOp(op.cmd, tmpStart, tmpCnt, payload);
            dispatchFirstPass(tmp, offsetStart);
            recycleOp(tmp);
        }
    }

    /**
     * Passes the op to recycleUpdate, then reports it at offsetStart rather than op.positionStart,
     * since op holds the position mapped by offsetPosition. Removes go to markRemoved and updates
     * to onItemsUpdated; any other code throws.
     */
    void dispatchFirstPass(UpdateOp updateOp, int offsetStart) {
        dispatcher.recycleUpdate(updateOp);
        switch (updateOp.cmd) {
            case 4: // update
                dispatcher.onItemsUpdated(offsetStart, updateOp.itemCount, updateOp.payload);
                break;
            case 2: // remove
                dispatcher.markRemoved(offsetStart, updateOp.itemCount);
                break;
            default:
                throw new IllegalArgumentException("only remove and update ops can be dispatched"
                        + " in first pass");
        }
    }

    private void dispatchAdd(UpdateOp op)
    {
        dispatchOp(op);
    }

    private void dispatchMove(UpdateOp op)
    {
        dispatchOp(op);
    }

    /**
     * Adds op to postponedUpdates before notifying, so it stays visible to position lookups; the
     * list owns it until dispatchPostponed or reset recycles it. For a move, itemCount carries the
     * destination, so onItemsMoved gets (from, to).
     */
    private void dispatchOp(UpdateOp op)
    {
        postponedUpdates.add(op);
        switch (op.cmd) {
            case 1: // add
                dispatcher.onItemsAdded(op.positionStart, op.itemCount);
                break;
            case 2: // remove
                dispatcher.onItemsRemoved(op.positionStart, op.itemCount);
                break;
            case 4: // update
                dispatcher.onItemsUpdated(op.positionStart, op.itemCount, op.payload);
                break;
            case 8: // move
                dispatcher.onItemsMoved(op.positionStart, op.itemCount);
                break;
            default:
                throw new IllegalArgumentException("Unknown update op type for " + op);
        }
    }

    /**
     * Tells whether pos is the final position of an item placed by a postponed add or move. Each
     * such item is carried through the postponed ops after it (from index i + 1) and compared to
     * pos. Removes and updates are not checked.
     */
    private boolean hasUpdateAt(int pos)
    {
        final int size = postponedUpdates.size();
        for (int i = 0; i < size; i++) {
            final UpdateOp op = postponedUpdates.get(i);
            if (op.cmd == 8) {
                if (findPreLayoutPositionFrom(op.itemCount, i + 1) == pos) {
                    return true;
                }
            } else if (op.cmd == 1) {
                final int end = op.positionStart + op.itemCount;
                for (int off = op.positionStart; off < end; off++) {
                    final int tmpPos = findPreLayoutPositionFrom(off, i + 1);
                    if (tmpPos == pos) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Splits a remove into runs of type 1 (the position has a view holder or was filled by a
     * postponed add or move) and type 0 (neither). When the type changes, the finished run goes
     * on: type 0 through dispatchPreLayout, type 1 through dispatchOp. The last run reuses op if
     * it spans the whole range; otherwise op is recycled and replaced.
     */
    private void applyRemove(UpdateOp op) {
        int tmpStart = op.positionStart;
        int tmpCount = 0;
        int tmpEnd = op.positionStart + op.itemCount;
        int type = -1;
        for (int position = op.positionStart; position < tmpEnd; position++) {
            boolean typeChanged = false;
            if (dispatcher.findViewHolder(position) != null || hasUpdateAt(position)) {
                if (type == 0) {
                    UpdateOp newOp = createOp(2, tmpStart, tmpCount, null);
                    dispatchPreLayout(newOp);
                    typeChanged = true;
                }
                type = 1;
            } else {
                if (type == 1) {
                    UpdateOp newOp = createOp(2, tmpStart, tmpCount, null);
                    dispatchOp(newOp);
                    typeChanged = true;
                }
                type = 0;
            }
            // A dispatched run of removes pulls later items down by tmpCount, so position and
            // tmpEnd step back by that amount while tmpStart stays. Example: removing 3 items at 5
            // where only 5 has a holder sends remove(5,1) through dispatchOp. The scan then
            // rechecks 6 with tmpEnd 7 and ends with remove(5,2) through dispatchPreLayout.
            if (typeChanged) {
                position -= tmpCount;
                tmpEnd -= tmpCount;
                tmpCount = 1;
            } else {
                tmpCount++;
            }
        }
        if (tmpCount != op.itemCount) {
            recycleOp(op);
            op = createOp(2, tmpStart, tmpCount, null);
        }
        if (type == 0) {
            dispatchPreLayout(op);
        } else {
            dispatchOp(op);
        }
    }

    /**
     * Same run splitting as applyRemove, but updates shift nothing, so a finished run restarts the
     * count at the current position. Example: updating 3 items at 5 with a holder only at 5 sends
     * update(5,1) through dispatchOp and update(6,2) through dispatchPreLayout. Every split op
     * carries the original payload.
     */
    private void applyUpdate(UpdateOp op) {
        int tmpStart = op.positionStart;
        int tmpCount = 0;
        int tmpEnd = op.positionStart + op.itemCount;
        int type = -1;
        for (int position = op.positionStart; position < tmpEnd; position++) {
            if (dispatcher.findViewHolder(position) != null || hasUpdateAt(position)) {
                if (type == 0) {
                    UpdateOp newOp = createOp(4, tmpStart, tmpCount, op.payload);
                    dispatchPreLayout(newOp);
                    tmpCount = 0;
                    tmpStart = position;
                }
                type = 1;
            } else {
                if (type == 1) {
                    UpdateOp newOp = createOp(4, tmpStart, tmpCount, op.payload);
                    dispatchOp(newOp);
                    tmpCount = 0;
                    tmpStart = position;
                }
                type = 0;
            }
            tmpCount++;
        }
        if (tmpCount != op.itemCount) {
            // Captured before recycleOp, which clears the payload.
            Object payload = op.payload;

            recycleOp(op);
            op = createOp(4, tmpStart, tmpCount, payload);
        }
        if (type == 0) {
            dispatchPreLayout(op);
        } else {
            dispatchOp(op);
        }
    }

    int findPreLayoutPosition(int position) {
        return findPreLayoutPositionFrom(position, 0);
    }

    /**
     * Applies the postponed ops from index number onward, in order, to a position. Updates leave
     * it unchanged. An add or remove at or before the position shifts it by its count, and a
     * position inside a removed range returns -1. Example: after remove(2,3), position 3 gives -1
     * and position 6 gives 3.
     */
    int findPreLayoutPositionFrom(int position, int number) {
        int size = postponedUpdates.size();
        for (int i = number; i < size; i++) {
            UpdateOp tmpOp = postponedUpdates.get(i);
            if (tmpOp.cmd == 8) {
                // The moved item jumps to the destination stored in itemCount. Other items shift
                // as if removed at the source and inserted at the destination.
                if (tmpOp.positionStart == position) {
                    position = tmpOp.itemCount;
                } else {
                    if (tmpOp.positionStart < position) {
                        position--; // like a remove
                    }
                    if (tmpOp.itemCount <= position) {
                        position++; // like an add
                    }
                }
            } else if (tmpOp.positionStart <= position) {
                if (tmpOp.cmd == 2) {
                    if (position < tmpOp.positionStart + tmpOp.itemCount) {
                        return -1;
                    }
                    position -= tmpOp.itemCount;
                } else if (tmpOp.cmd == 1) {
                    position += tmpOp.itemCount;
                }
            }
        }
        return position;
    }

    /**
     * Same mapping as findPreLayoutPositionFrom, applied to the pending updates. Example: with a
     * pending move from 1 to 4, position 1 gives 4. Position 3 gives 2: it drops below the source
     * and stays before the destination.
     */
    public int findPostLayoutPosition(int position) {
        int size = pendingUpdates.size();
        for (int i = 0; i < size; i++) {
            UpdateOp upd = pendingUpdates.get(i);
            switch (upd.cmd) {
                case 1: // add
                    if (upd.positionStart <= position) {
                        position += upd.itemCount;
                    }
                    break;
                case 2: // remove
                    if (upd.positionStart <= position) {
                        final int end = upd.positionStart + upd.itemCount;
                        if (end > position) {
                            return -1;
                        }
                        position -= upd.itemCount;
                    }
                    break;
                case 8: // move
                    if (upd.positionStart == position){
                        position = upd.itemCount; //item moved to the new position
                    } else {
                        if (upd.positionStart < position) {
                            position -= 1;
                        }
                        if (upd.itemCount <= position) {
                            position += 1;
                        }
                    }
                    break;
            }
        }
        return position;
    }

    /**
     * Maps a position back through the postponed updates, shifting those updates to account for
     * the given op type, and drops postponed updates that became empty.
     */
    private int offsetPosition(int position, int cmd) {
        // Walks the postponed ops newest first, undoing each one's effect on position while
        // adjusting the stored ops for one item of type cmd at that position. Only
        // dispatchPreLayout calls this, with cmd 2 or 4 and one item at a time. So each stored op
        // moves by at most one per call, and an update changes none of them.
        for (int i = postponedUpdates.size() - 1; i >= 0; --i) {
            UpdateOp tmpOp = postponedUpdates.get(i);
            if (tmpOp.cmd == 8) {
                int start, end;
                if (tmpOp.positionStart < tmpOp.itemCount) {
                    start = tmpOp.positionStart;
                    end = tmpOp.itemCount;
                } else {
                    start = tmpOp.itemCount;
                    end = tmpOp.positionStart;
                }
                // A forward move (source below destination) pulled the items in its span down, so
                // position goes up one; a backward move is the reverse. A removal inside the span
                // steps the larger end back by one.
                if (position >= start && position <= end) {
                    if (start == tmpOp.positionStart) {
                        if (cmd == 1) {
                            tmpOp.itemCount++;
                        } else if (cmd == 2) {
                            tmpOp.itemCount--;
                        }
                        position++;
                    } else {
                        if (cmd == 1) {
                            tmpOp.positionStart++;
                        } else if (cmd == 2) {
                            tmpOp.positionStart--;
                        }
                        position--;
                    }
                } else if (position < tmpOp.positionStart) {
                    if (cmd == 1) {
                        tmpOp.positionStart++;
                        tmpOp.itemCount++;
                    } else if (cmd == 2) {
                        tmpOp.positionStart--;
                        tmpOp.itemCount--;
                    }
                }
            } else {
                // An add or remove at or before position has its shift undone. An op after
                // position moves one step with the removal.
                if (tmpOp.positionStart <= position) {
                    if (tmpOp.cmd == 1) {
                        position -= tmpOp.itemCount;
                    } else if (tmpOp.cmd == 2) {
                        position += tmpOp.itemCount;
                    }
                } else {
                    if (cmd == 1) {
                        tmpOp.positionStart++;
                    } else if (cmd == 2) {
                        tmpOp.positionStart--;
                    }
                }
            }
        }
        // Second pass, newest first so removals do not skip entries. It drops and recycles moves
        // whose source now equals their destination or whose destination is negative, and any
        // other op left with no items.
        for (int i = postponedUpdates.size() - 1; i >= 0; --i) {
            UpdateOp tmpOp = postponedUpdates.get(i);
            if (tmpOp.cmd == 8) {
                if (tmpOp.itemCount == tmpOp.positionStart || tmpOp.itemCount < 0) {
                    postponedUpdates.remove(i);
                    recycleOp(tmpOp);
                }
            } else if (tmpOp.itemCount <= 0) {
                postponedUpdates.remove(i);
                recycleOp(tmpOp);
            }
        }
        return position;
    }

    public boolean hasPendingUpdates() {
        return pendingUpdates.size() > 0;
    }

    /**
     * Returns true only when there are both postponed and pending updates.
     */
    public boolean hasUpdates() {
        return !postponedUpdates.isEmpty() && !pendingUpdates.isEmpty();
    }

    /**
     * Skips pre-processing and applies all updates in one pass.
     */
    public void dispatchAll()
    {
        dispatchPostponed();
        int count = pendingUpdates.size();
        for (int i = 0; i < count; i++) {
            UpdateOp op = pendingUpdates.get(i);
            // Each op is marked before its event, and removes go to markRemoved rather than
            // onItemsRemoved. callback runs after every op.
            switch (op.cmd) {
                case 1: // add
                    dispatcher.markForDispatch(op);
                    dispatcher.onItemsAdded(op.positionStart, op.itemCount);
                    break;
                case 2: // remove
                    dispatcher.markForDispatch(op);
                    dispatcher.markRemoved(op.positionStart, op.itemCount);
                    break;
                case 4: // update
                    dispatcher.markForDispatch(op);
                    dispatcher.onItemsUpdated(op.positionStart, op.itemCount, op.payload);
                    break;
                case 8: // move
                    dispatcher.markForDispatch(op);
                    dispatcher.onItemsMoved(op.positionStart, op.itemCount);
                    break;
            }
            if (callback != null) {
                callback.run();
            }
        }
        // All pending ops go back to the pool and the list is emptied together with pendingFlags.
        recycleAll(pendingUpdates);
        pendingFlags = 0;
    }

    /**
     * Marks each postponed op for dispatch, then recycles all of them and clears the list and
     * pendingFlags. After this, position lookups see no postponed ops.
     */
    public void dispatchPostponed()
    {
        int count = postponedUpdates.size();
        for (int i = 0; i < count; i++) {
            dispatcher.markForDispatch(postponedUpdates.get(i));
        }
        recycleAll(postponedUpdates);
        pendingFlags = 0;
    }

    /**
     * Normalizes the pending updates, applies each of them and clears the pending list.
     */
    public void applyPendingUpdates()
    {
        // count is read after normalizing, so it reflects the normalized list.
        reorderer.normalize(pendingUpdates);
        int count = pendingUpdates.size();
        for (int i = 0; i < count; i++) {
            UpdateOp op = pendingUpdates.get(i);
            switch (op.cmd) {
                case 1: // add
                    dispatchAdd(op);
                    break;
                case 2: // remove
                    applyRemove(op);
                    break;
                case 4: // update
                    applyUpdate(op);
                    break;
                case 8: // move
                    dispatchMove(op);
                    break;
            }
            if (callback != null) {
                callback.run();
            }
        }
        // Cleared without recycling because each op with a known code was passed to a step that
        // either stored it in postponedUpdates or recycled it.
        pendingUpdates.clear();
    }

    /**
     * Drops both queues without notifying the callback, returning their ops to the pool.
     */
    public void reset()
    {
        recycleAll(pendingUpdates);
        recycleAll(postponedUpdates);
        pendingFlags = 0;
    }

    /**
     * Recycles every op, then empties the list so it no longer references pooled ops that may be
     * handed out again.
     */
    void recycleAll(List<UpdateOp> ops) {
        final int count = ops.size();
        for (int i = 0; i < count; i++) {
            recycleOp(ops.get(i));
        }
        ops.clear();
    }

    /**
     * True if any op enqueued since the last clear has a code whose bit is in mask, so a mask such
     * as 1 | 2 tests several codes at once.
     */
    public boolean hasUpdateType(int mask)
    {
        return (pendingFlags & mask) != 0;
    }

    /**
     * Queues a remove op; returns true when it is the only pending update.
     */
    boolean enqueueRemove(int positionStart, int itemCount) {
        // Empty or negative ranges are ignored and nothing is queued.
        if (itemCount < 1) {
            return false;
        }
        pendingUpdates.add(createOp(2, positionStart, itemCount, null));
        pendingFlags |= 2;
        return pendingUpdates.size() == 1;
    }

    /**
     * Queues an add op; returns true when it is the only pending update.
     */
    boolean enqueueAdd(int positionStart, int itemCount) {
        if (itemCount < 1) {
            return false;
        }
        pendingUpdates.add(createOp(1, positionStart, itemCount, null));
        pendingFlags |= 1;
        return pendingUpdates.size() == 1;
    }

    /**
     * Queues a move op; returns true when it is the only pending update.
     */
    boolean enqueueMove(int from, int to, int itemCount) {
        // A move to its own place is ignored. The destination is stored in the op's itemCount
        // field, which every move branch in this class reads as the target position.
        if (from == to) {
            return false;
        }
        if (itemCount != 1) {
            throw new IllegalArgumentException("Moving more than 1 item is not supported yet");
        }
        pendingUpdates.add(createOp(8, from, to, null));
        pendingFlags |= 8;
        return pendingUpdates.size() == 1;
    }

    /**
     * Queues an update op; returns true when it is the only pending update.
     */
    boolean enqueueUpdate(int positionStart, int itemCount, Object payload) {
        if (itemCount < 1) {
            return false;
        }
        pendingUpdates.add(createOp(4, positionStart, itemCount, payload));
        pendingFlags |= 4;
        return pendingUpdates.size() == 1;
    }

    @Override
    public UpdateOp createOp(int cmd, int positionStart, int itemCount, Object payload) {
        // acquire returns null when the pool has nothing to give, and then a fresh op is built.
        // Otherwise every field is overwritten, so nothing from the op's previous use remains.
        UpdateOp op = opPool.acquire();
        if (op == null) {
            return new UpdateOp(cmd, positionStart, itemCount, payload);
        }
        op.cmd = cmd;
        op.positionStart = positionStart;
        op.itemCount = itemCount;
        op.payload = payload;
        return op;
    }

    @Override
    public void recycleOp(UpdateOp op) {
        // The payload is cleared before release so the pool does not keep the payload object
        // reachable.
        if (!disableRecycle) {
            op.payload = null;
            opPool.release(op);
        }
    }
}
