/*
 * Adapts position-change callbacks onto one RecyclerView by forwarding positions and counts to
 * that view's own members. The add, move, remove and update methods then set a boolean flag on the
 * view: o00 for position offsets and oOO for updates. Both dispatch passes share one switch that
 * routes each UpdateOp to a different o_17 call by its command code.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

public class AdapterHelperCallback implements AdapterCallback {

    final RecyclerView recyclerView;

    public AdapterHelperCallback(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Returns null in two cases: when o(position, true) finds no holder, and when the o_20 check
     * on the holder's itemView is true. Otherwise it returns the holder.
     */
    @Override
    public ViewHolder findViewHolder(int position) {
        ViewHolder vh = this.recyclerView.o(position, true);
        if (vh == null) {
            return null;
        }
        if (this.recyclerView.o_20.o_6(vh.itemView)) {
            return null;
        }
        return vh;
    }

    @Override
    public void offsetPositionsForRemovingInvisible(int positionStart, int itemCount) {
        this.recyclerView.o(positionStart, itemCount, true);
        this.recyclerView.o00 = true;
        this.recyclerView.o_34._0_2 += itemCount;
    }

    @Override
    public void offsetPositionsForRemovingLaidOutOrNewView(int positionStart, int itemCount) {
        this.recyclerView.o(positionStart, itemCount, false);
        this.recyclerView.o00 = true;
    }

    @Override
    public void markViewHoldersUpdated(int positionStart, int itemCount, Object payloads) {
        this.recyclerView.o(positionStart, itemCount, payloads);
        this.recyclerView.oOO = true;
    }

    @Override
    public void onDispatchFirstPass(UpdateOp updateOp) {
        dispatchUpdate(updateOp);
    }

    // forwards the update operation to the layout manager by its command type
    void dispatchUpdate(UpdateOp op) {
        switch (op.cmd) {
            // Command codes 1, 2, 4 and 8 each reach a separate call. Any other code returns
            // without effect. Only code 4 passes the op's payload, and code 8 always passes a
            // fixed last argument of 1.
            case 1:
                this.recyclerView.o_17.o_6(this.recyclerView, op.positionStart, op.itemCount);
                return;
            case 2:
                this.recyclerView.o_17._0_10(this.recyclerView, op.positionStart, op.itemCount);
                return;
            case 4:
                this.recyclerView.o_17.o(this.recyclerView, op.positionStart, op.itemCount, op.payload);
                return;
            case 8:
                this.recyclerView.o_17.o(this.recyclerView, op.positionStart, op.itemCount, 1);
                return;
            default:
                return;
        }
    }

    @Override
    public void onDispatchSecondPass(UpdateOp updateOp) {
        dispatchUpdate(updateOp);
    }

    @Override
    public void offsetPositionsForAdd(int positionStart, int itemCount) {
        this.recyclerView.OO(positionStart, itemCount);
        this.recyclerView.o00 = true;
    }

    @Override
    public void offsetPositionsForMove(int from, int to) {
        this.recyclerView.o0(from, to);
        this.recyclerView.o00 = true;
    }
}
