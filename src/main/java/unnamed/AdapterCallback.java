/*
 * Declares the events AdapterHelper sends out: ranges added, removed, updated or moved, ops marked
 * for dispatch, and view holder lookups by position.
 */
package unnamed;

public interface AdapterCallback {

    void recycleUpdate(UpdateOp updateOp);

    void onItemsRemoved(int start, int count);

    void markForDispatch(UpdateOp updateOp);

    void onItemsMoved(int from, int to);

    void onItemsAdded(int start, int count);

    void onItemsUpdated(int start, int count, Object payload);

    void markRemoved(int start, int count);

    ViewHolder3 findViewHolder(int pos);
}
