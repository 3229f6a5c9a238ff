package unnamed;

/**
 * Supplies new UpdateOp objects and takes back ones that have been removed from an op list.
 */
interface OpPool {
    UpdateOp createOp(int type, int position, int count, Object payload);

    void recycleOp(UpdateOp op);
}
