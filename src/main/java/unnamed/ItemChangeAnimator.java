/*
 * Animates item removals, moves, changes and additions for a list by extending BaseItemAnimator.
 * The animate* calls only record each request in a pending list and set the view's starting
 * translation or alpha. runPendingAnimations then starts removals at once and copies the other
 * requests into batches (movesList, changesList, additionsList), each handed to a runner that is
 * posted after a delay when earlier stages must finish first. Started animators are tracked in the
 * four *Animations lists, and isRunning stays true while any of the eleven lists holds an entry.
 * endAnimation and endAnimations snap views to their final state and dispatch the finish
 * callbacks.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.List;

public class ItemChangeAnimator extends BaseItemAnimator {

    /**
     * These hold requests recorded by animateRemove, animateAdd, animateMove and animateChange
     * that have not been started. runPendingAnimations empties them.
     */
    private ArrayList<ViewHolder3> pendingRemovals = new ArrayList();
    private ArrayList<ViewHolder3> pendingAdditions = new ArrayList();
    private ArrayList<ItemChangeInfo> pendingMoves = new ArrayList();
    private ArrayList<ChangeInfo> pendingChanges = new ArrayList();

    /**
     * These are batches copied out of the pending lists by runPendingAnimations. They stay here so
     * endAnimation and endAnimations can still settle items whose start was posted with a delay.
     */
    ArrayList<ArrayList<ViewHolder3>> additionsList = new ArrayList();
    ArrayList<ArrayList<ItemChangeInfo>> movesList = new ArrayList();
    ArrayList<ArrayList<ChangeInfo>> changesList = new ArrayList();

    /**
     * These list the holders whose ViewPropertyAnimator has been started by the *Impl methods.
     * endAnimation removes a holder from all four.
     */
    ArrayList<ViewHolder3> addAnimations = new ArrayList();
    ArrayList<ViewHolder3> moveAnimations = new ArrayList();
    ArrayList<ViewHolder3> removeAnimations = new ArrayList();
    ArrayList<ViewHolder3> changeAnimations = new ArrayList();

    /**
     * Finishes whichever sides of the change are still set, resetting each view and dispatching
     * change-finished for it.
     */
    private void endChangeAnimationIfNecessary(ChangeInfo changeInfo) {
        if (changeInfo.oldHolder != null) {
            endChangeAnimation(changeInfo, changeInfo.oldHolder);
        }

        if (changeInfo.newHolder != null) {
            endChangeAnimation(changeInfo, changeInfo.newHolder);
        }

    }

    private void endChangeAnimations(List<ChangeInfo> list, ViewHolder3 holder) {
        // The loop walks backwards so a removal does not shift entries still to be visited. An
        // entry is dropped only when this holder matched it and both of its holders are now
        // cleared.
        for (int i = list.size() - 1; i >= 0; --i) {
            ChangeInfo changeInfo = (ChangeInfo) list.get(i);
            if (endChangeAnimation(changeInfo, holder) && changeInfo.oldHolder == null && changeInfo.newHolder == null) {
                list.remove(changeInfo);
            }
        }

    }

    /**
     * Returns false when the holder is neither side of the change. Otherwise it clears that side,
     * restores the view's alpha to 1 and translation to 0, and reports the finish with old true
     * for the old holder and false for the new one.
     */
    private boolean endChangeAnimation(ChangeInfo changeInfo, ViewHolder3 holder) {
        boolean old = false;
        if (changeInfo.newHolder == holder) {
            changeInfo.newHolder = null;
        } else {
            if (changeInfo.oldHolder != holder) {
                return false;
            }

            changeInfo.oldHolder = null;
            old = true;
        }

        holder.itemView.setAlpha(1.0F);
        holder.itemView.setTranslationX(0.0F);
        holder.itemView.setTranslationY(0.0F);
        dispatchChangeFinished(holder, old);
        return true;
    }

    /**
     * The interpolator is shared by all instances and created lazily from a fresh ValueAnimator's
     * default. It is then set on each holder's animator, so every animation here uses the same
     * one.
     */
    private static TimeInterpolator sDefaultInterpolator;

    private void initAnimation(ViewHolder3 holder) {
        if (sDefaultInterpolator == null) {
            sDefaultInterpolator = new ValueAnimator().getInterpolator();
        }
        holder.itemView.animate().setInterpolator(sDefaultInterpolator);
        // Ending any animation already recorded for the holder means a new request starts from a
        // settled view, and the earlier request still gets its finish callback.
        endAnimation(holder);
    }

    private void animateRemoveImpl(ViewHolder3 holder) {
        View view = holder.itemView;
        ViewPropertyAnimator animator = view.animate();
        // The holder is added before the fade starts, so isRunning reports true until it is taken
        // out of removeAnimations.
        removeAnimations.add(holder);
        animator.setDuration(getRemoveDuration()).alpha(0.0F).setListener(new FadeOutAnimListener(this, holder, animator, view)).start();

    }

    /**
     * Sends the all-finished callback only once every pending list, batch list and running list is
     * empty.
     */
    void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            this.dispatchAnimationsFinished();
        }
    }

    @Override
    public void endAnimation(ViewHolder3 holder) {
        View view = holder.itemView;
        // Cancelling first stops any running animation before the bookkeeping for this holder is
        // cleared below.
        view.animate().cancel();

        for (int i = this.pendingMoves.size() - 1; i >= 0; --i) {
            ItemChangeInfo info = (ItemChangeInfo) this.pendingMoves.get(i);
            if (info.holder == holder) {
                view.setTranslationY(0.0F);
                view.setTranslationX(0.0F);
                this.dispatchMoveFinished(holder);
                this.pendingMoves.remove(i);
            }
        }

        this.endChangeAnimations(this.pendingChanges, holder);
        if (this.pendingRemovals.remove(holder)) {
            view.setAlpha(1.0F);
            this.dispatchRemoveFinished(holder);
        }

        if (this.pendingAdditions.remove(holder)) {
            view.setAlpha(1.0F);
            this.dispatchAddFinished(holder);
        }

        int m;
        ArrayList changes;
        // Change batches shrink through endChangeAnimations. An emptied batch is dropped so
        // isRunning can become false.
        for (m = this.changesList.size() - 1; m >= 0; --m) {
            changes = (ArrayList) this.changesList.get(m);
            this.endChangeAnimations(changes, holder);
            if (changes.isEmpty()) {
                this.changesList.remove(m);
            }
        }

        // Only the first matching move in each batch is finished, and then the inner loop breaks.
        // Removing the batch at index m is harmless because the outer loop continues at m - 1.
        for (m = this.movesList.size() - 1; m >= 0; --m) {
            changes = (ArrayList) this.movesList.get(m);

            for (int j = changes.size() - 1; j >= 0; --j) {
                ItemChangeInfo moveInfo = (ItemChangeInfo) changes.get(j);
                if (moveInfo.holder == holder) {
                    view.setTranslationY(0.0F);
                    view.setTranslationX(0.0F);
                    this.dispatchMoveFinished(holder);
                    changes.remove(j);
                    if (changes.isEmpty()) {
                        this.movesList.remove(m);
                    }
                    break;
                }
            }
        }

        for (m = this.additionsList.size() - 1; m >= 0; --m) {
            changes = (ArrayList) this.additionsList.get(m);
            if (changes.remove(holder)) {
                view.setAlpha(1.0F);
                this.dispatchAddFinished(holder);
                if (changes.isEmpty()) {
                    this.additionsList.remove(m);
                }
            }
        }

        // This drops the holder from the running lists without dispatching, then reports overall
        // completion if nothing else remains.
        this.removeAnimations.remove(holder);
        this.addAnimations.remove(holder);
        this.changeAnimations.remove(holder);
        this.moveAnimations.remove(holder);
        this.dispatchFinishedWhenDone();
    }

    @Override
    public boolean animateAdd(ViewHolder3 holder) {
        this.initAnimation(holder);
        holder.itemView.setAlpha(0.0F);
        this.pendingAdditions.add(holder);
        return true;
    }

    @Override
    public void runPendingAnimations() {
        boolean removalsPending = !this.pendingRemovals.isEmpty();
        boolean movesPending = !this.pendingMoves.isEmpty();
        boolean changesPending = !this.pendingChanges.isEmpty();
        boolean additionsPending = !this.pendingAdditions.isEmpty();
        if (removalsPending || movesPending || additionsPending || changesPending) {
            for (ViewHolder3 holder : this.pendingRemovals) {
                this.animateRemoveImpl(holder);
            }

            this.pendingRemovals.clear();
            Runnable moveRunner;
            if (movesPending) {
                // Copying into a batch lets pendingMoves be cleared for new requests while the
                // possibly delayed runner keeps its items.
                final ArrayList<ItemChangeInfo> movesCopy = new ArrayList();
                movesCopy.addAll(this.pendingMoves);
                this.movesList.add(movesCopy);
                this.pendingMoves.clear();
                moveRunner = new PendingMoveRunner(this, movesCopy);
                if (removalsPending) {
                    // The first item's view serves only as the host the runner is posted on.
                    View view = ((ItemChangeInfo) movesCopy.get(0)).holder.itemView;
                    ColorStateHelper.postOnAnimationDelayed(view, moveRunner, this.getRemoveDuration());
                } else {
                    moveRunner.run();
                }
            }

            ArrayList changesCopy;
            Runnable changeRunner;
            if (changesPending) {
                changesCopy = new ArrayList();
                changesCopy.addAll(this.pendingChanges);
                this.changesList.add(changesCopy);
                this.pendingChanges.clear();
                changeRunner = new PendingAddRunner(this, changesCopy);
                if (removalsPending) {
                    // oldHolder is set for every recorded change, because animateChange reads it
                    // before recording the change.
                    View view = ((ChangeInfo) changesCopy.get(0)).oldHolder.itemView;
                    ColorStateHelper.postOnAnimationDelayed(view, changeRunner, this.getRemoveDuration());
                } else {
                    changeRunner.run();
                }
            }

            if (additionsPending) {
                changesCopy = new ArrayList();
                changesCopy.addAll(this.pendingAdditions);
                this.additionsList.add(changesCopy);
                this.pendingAdditions.clear();
                changeRunner = new PendingChangesRunner(this, changesCopy);
                if (removalsPending || movesPending || changesPending) {
                    // Only the stages that are actually pending add to the delay. With changes
                    // alone pending and a change duration of 250, additions wait 0 + max(0, 250) =
                    // 250.
                    long removeDuration = removalsPending ? this.getRemoveDuration() : 0L;
                    long moveDuration = movesPending ? this.getMoveDuration() : 0L;
                    long changeDuration = changesPending ? this.getChangeDuration() : 0L;
                    long totalDelay = removeDuration + Math.max(moveDuration, changeDuration);
                    View view = ((ViewHolder3) changesCopy.get(0)).itemView;
                    ColorStateHelper.postOnAnimationDelayed(view, changeRunner, totalDelay);
                } else {
                    changeRunner.run();
                }
            }

        }
    }

    void cancelAll(List<ViewHolder3> viewHolders) {
        for (int i = viewHolders.size() - 1; i >= 0; --i) {
            viewHolders.get(i).itemView.animate().cancel();
        }

    }

    /**
     * Fades the view from the alpha set in animateAdd to 1 over the add duration, keeping the
     * holder in addAnimations while the fade runs.
     */
    void animateAddImpl(ViewHolder3 holder) {
        View view = holder.itemView;
        ViewPropertyAnimator animation = view.animate();
        this.addAnimations.add(holder);
        animation.alpha(1.0F).setDuration(this.getAddDuration()).setListener(new AlphaAnimListener(this, holder, view, animation)).start();
    }

    /**
     * The view already carries a translation of minus the delta from animateMove, so animating
     * that translation back to 0 slides the view into place, and only a nonzero axis is animated.
     * For example, moving from y 100 to y 160 gives deltaY 60, so the view starts at translationY
     * -60 and animates to 0.
     */
    void animateMoveImpl(ViewHolder3 holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        if (deltaX != 0) {
            view.animate().translationX(0.0F);
        }

        if (deltaY != 0) {
            view.animate().translationY(0.0F);
        }

        ViewPropertyAnimator animation = view.animate();
        this.moveAnimations.add(holder);
        animation.setDuration(this.getMoveDuration()).setListener(new ItemAnimListener(this, holder, deltaX, view, deltaY, animation)).start();
    }

    /**
     * The old view slides by the layout offset (toX - fromX, toY - fromY) while fading out. The
     * new view, which animateChange offset, slides back to 0 while fading in. Both run for the
     * change duration, and both holders are tracked in changeAnimations while they run.
     */
    void animateChangeImpl(ChangeInfo changeInfo) {
        ViewHolder3 holder = changeInfo.oldHolder;
        View view = null;
        if (holder != null) {
            view = changeInfo.oldHolder.itemView;
        }

        ViewHolder3 newHolder = changeInfo.newHolder;
        View newView = null;
        if (newHolder != null) {
            newView = changeInfo.newHolder.itemView;
        }

        ViewPropertyAnimator oldViewAnim;
        if (view != null) {
            oldViewAnim = view.animate().setDuration(this.getChangeDuration());
            this.changeAnimations.add(changeInfo.oldHolder);
            oldViewAnim.translationX((float) (changeInfo.toX - changeInfo.fromX));
            oldViewAnim.translationY((float) (changeInfo.toY - changeInfo.fromY));
            oldViewAnim.alpha(0.0F).setListener(new AddAnimatorListener(this, changeInfo, oldViewAnim, view)).start();
        }

        if (newView != null) {
            oldViewAnim = newView.animate();
            this.changeAnimations.add(changeInfo.newHolder);
            oldViewAnim.translationX(0.0F).translationY(0.0F).setDuration(this.getChangeDuration()).alpha(1.0F).setListener(new ChangeNewViewListener(this, changeInfo, oldViewAnim, newView)).start();
        }

    }

    @Override
    public boolean isRunning() {
        return !this.pendingAdditions.isEmpty() || !this.pendingChanges.isEmpty() || !this.pendingMoves.isEmpty() || !this.pendingRemovals.isEmpty() || !this.moveAnimations.isEmpty() || !this.removeAnimations.isEmpty() || !this.addAnimations.isEmpty() || !this.changeAnimations.isEmpty() || !this.movesList.isEmpty() || !this.additionsList.isEmpty() || !this.changesList.isEmpty();
    }

    @Override
    public boolean animateRemove(ViewHolder3 holder) {
        this.initAnimation(holder);
        this.pendingRemovals.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(ViewHolder3 holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        fromX += (int) holder.itemView.getTranslationX();
        fromY += (int) holder.itemView.getTranslationY();
        this.initAnimation(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        if (deltaX == 0 && deltaY == 0) {
            this.dispatchMoveFinished(holder);
            return false;
        } else {
            if (deltaX != 0) {
                view.setTranslationX((float) (-deltaX));
            }

            if (deltaY != 0) {
                view.setTranslationY((float) (-deltaY));
            }

            this.pendingMoves.add(new ItemChangeInfo(holder, fromX, fromY, toX, toY));
            return true;
        }
    }

    @Override
    public boolean canReuseUpdatedViewHolder(ViewHolder3 holder, List<Object> payloads) {
        return !payloads.isEmpty() || super.canReuseUpdatedViewHolder(holder, payloads);
    }

    @Override
    public boolean animateChange(ViewHolder3 oldHolder, ViewHolder3 newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        if (oldHolder == newHolder) {
            return this.animateMove(oldHolder, fromLeft, fromTop, toLeft, toTop);
        } else {
            float prevTranslationX = oldHolder.itemView.getTranslationX();
            float prevTranslationY = oldHolder.itemView.getTranslationY();
            float prevAlpha = oldHolder.itemView.getAlpha();
            this.initAnimation(oldHolder);
            int deltaX = (int) ((float) (toLeft - fromLeft) - prevTranslationX);
            int deltaY = (int) ((float) (toTop - fromTop) - prevTranslationY);
            oldHolder.itemView.setTranslationX(prevTranslationX);
            oldHolder.itemView.setTranslationY(prevTranslationY);
            oldHolder.itemView.setAlpha(prevAlpha);
            if (newHolder != null) {
                this.initAnimation(newHolder);
                newHolder.itemView.setTranslationX((float) (-deltaX));
                newHolder.itemView.setTranslationY((float) (-deltaY));
                newHolder.itemView.setAlpha(0.0F);
            }

            this.pendingChanges.add(new ChangeInfo(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop));
            return true;
        }
    }

    @Override
    public void endAnimations() {
        int i;
        ItemChangeInfo moveInfo;
        View view;
        for (i = this.pendingMoves.size() - 1; i >= 0; --i) {
            moveInfo = (ItemChangeInfo) this.pendingMoves.get(i);
            view = moveInfo.holder.itemView;
            view.setTranslationY(0.0F);
            view.setTranslationX(0.0F);
            this.dispatchMoveFinished(moveInfo.holder);
            this.pendingMoves.remove(i);
        }

        for (i = this.pendingRemovals.size() - 1; i >= 0; --i) {
            this.dispatchRemoveFinished((ViewHolder3) this.pendingRemovals.get(i));
            this.pendingRemovals.remove(i);
        }

        for (i = this.pendingAdditions.size() - 1; i >= 0; --i) {
            ViewHolder3 item = (ViewHolder3) this.pendingAdditions.get(i);
            item.itemView.setAlpha(1.0F);
            this.dispatchAddFinished(item);
            this.pendingAdditions.remove(i);
        }

        for (i = this.pendingChanges.size() - 1; i >= 0; --i) {
            this.endChangeAnimationIfNecessary((ChangeInfo) this.pendingChanges.get(i));
        }

        this.pendingChanges.clear();
        if (this.isRunning()) {
            int listCount;
            ArrayList moves;
            for (listCount = this.movesList.size() - 1; listCount >= 0; --listCount) {
                moves = (ArrayList) this.movesList.get(listCount);

                for (int j = moves.size() - 1; j >= 0; --j) {
                    moveInfo = (ItemChangeInfo) moves.get(j);
                    view = moveInfo.holder.itemView;
                    view.setTranslationY(0.0F);
                    view.setTranslationX(0.0F);
                    this.dispatchMoveFinished(moveInfo.holder);
                    moves.remove(j);
                    if (moves.isEmpty()) {
                        // The emptied batch is removed by identity rather than by index.
                        this.movesList.remove(moves);
                    }
                }
            }

            ArrayList additions;
            for (listCount = this.additionsList.size() - 1; listCount >= 0; --listCount) {
                additions = (ArrayList) this.additionsList.get(listCount);

                for (i = additions.size() - 1; i >= 0; --i) {
                    ViewHolder3 holder = (ViewHolder3) additions.get(i);
                    holder.itemView.setAlpha(1.0F);
                    this.dispatchAddFinished(holder);
                    additions.remove(i);
                    if (additions.isEmpty()) {
                        this.additionsList.remove(additions);
                    }
                }
            }

            for (listCount = this.changesList.size() - 1; listCount >= 0; --listCount) {
                additions = (ArrayList) this.changesList.get(listCount);

                for (i = additions.size() - 1; i >= 0; --i) {
                    this.endChangeAnimationIfNecessary((ChangeInfo) additions.get(i));
                    if (additions.isEmpty()) {
                        this.changesList.remove(additions);
                    }
                }
            }

            // Cancelling after the batches are settled stops the animators still running for items
            // that had already started.
            this.cancelAll(this.removeAnimations);
            this.cancelAll(this.moveAnimations);
            this.cancelAll(this.addAnimations);
            this.cancelAll(this.changeAnimations);
            this.dispatchAnimationsFinished();
        }
    }
}
