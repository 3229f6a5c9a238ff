/*
 * Base for item animators on ViewHolder3: subclasses implement the animate, run and end methods,
 * while this class supplies fixed durations, records ItemBounds snapshots before and after layout,
 * and reports finished animations. dispatchAnimationFinished calls the onAnimationFinished hook
 * first and then the optional HolderConsumer set through setListener. endAnimations runs and
 * empties a list of queued Action2 callbacks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemAnimatorBase {

	// Masks the holder's state flags and sets 0x800 when its adapter position moved.
	public static int getAttachedFlags(ViewHolder3 viewHolder) {
		// Masking with 0xe keeps only bits 2, 4 and 8; for example mFlags 0x13 masks to 0x2, and
		// with old position 3 and adapter position 5 the result is 0x802.
		int flags = viewHolder.mFlags & 0xe;

		// An invalid holder returns 4 alone, dropping every other masked bit.
		if (viewHolder.isInvalid()) {
			return 4;
		}

		if ((flags & 4) == 0) {
			final int oldPos = viewHolder.getOldPosition();
			final int pos = viewHolder.getAdapterPosition();
			// -1 marks an unknown position, so the move bit is set only when both positions are
			// known and differ.
			if (oldPos != -1 && pos != -1 && oldPos != pos) {
				flags |= 0x800;
			}
		}

		return flags;
	}

	private HolderConsumer listener = null;

	private ArrayList<Action2> pendingAnimations = new ArrayList<>();

	/**
	 * The duration fields are private with no setters, so the getters return these fixed values.
	 */
	private long addDuration = 120;

	private long moveDuration = 120;

	private long removeDuration = 250;
	
	private long changeDuration = 250;

	public void setListener(HolderConsumer listener) {
		this.listener = listener;
	}

	public boolean canReuseUpdatedViewHolder(ViewHolder3 viewHolder) {
		return true;
	}

	public boolean canReuseUpdatedViewHolder(ViewHolder3 viewHolder, List<Object> payloads) {
		return canReuseUpdatedViewHolder(viewHolder);
	}

	public abstract void runPendingAnimations();

	public abstract void endAnimation(ViewHolder3 holder);

	public long getAddDuration() {
		return addDuration;
	}

	public abstract void endAllAnimations();

	public long getMoveDuration() {
		return moveDuration;
	}

	public abstract boolean animatePersistence(ViewHolder3 viewHolder,
											   ItemBounds preInfo,
											   ItemBounds postInfo);

	public long getRemoveDuration() {
		return removeDuration;
	}

	/**
	 * Both record methods build their snapshot through this factory, so overriding it changes the
	 * ItemBounds type they return.
	 */
	public ItemBounds obtainHolderInfo() {
		return new ItemBounds();
	}

	public ItemBounds recordPreLayoutInformation(RecyclerViewState state,
												 ViewHolder3 viewHolder) {
		return obtainHolderInfo().capture(viewHolder);
	}

	/**
	 * state, changeFlags and payloads are not used; the snapshot comes from the holder alone.
	 */
	public ItemBounds recordPostLayoutInformation(RecyclerViewState state,
												  ViewHolder3 viewHolder,
												  int changeFlags,
												  List<Object> payloads) {
		return obtainHolderInfo().capture(viewHolder);
	}

	public abstract boolean animateAppearance(ViewHolder3 viewHolder,
											  ItemBounds preLayoutInfo,
											  ItemBounds postLayoutInfo);

	public abstract boolean animateDisappearance(ViewHolder3 viewHolder,
												 ItemBounds preLayoutInfo,
												 ItemBounds postLayoutInfo);

	public abstract boolean animateChange(ViewHolder3 oldHolder,
										  ViewHolder3 newHolder,
										  ItemBounds preInfo,
										  ItemBounds postInfo);

	public abstract boolean isRunning();

	public void onAnimationFinished(ViewHolder3 item) {
	}

	public final void dispatchAnimationFinished(ViewHolder3 viewHolder) {
		onAnimationFinished(viewHolder);
		if (listener != null) {
			listener.accept(viewHolder);
		}
	}

	public long getChangeDuration() {
		return changeDuration;
	}

	public final void endAnimations() {
		// The count is read before the loop, so callbacks added while it runs are not executed but
		// are still removed by clear.
		int count = pendingAnimations.size();
		for (int i = 0; i < count; i++) {
			pendingAnimations.get(i).execute();
		}
		pendingAnimations.clear();
	}

}
