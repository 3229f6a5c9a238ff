/*
 * Collects AnimatorItems and applies shared delay, interpolator and update listener to each item
 * just before starting it. While started is true, the checked setters and addAnimator are ignored.
 * start runs the list once. cancel cancels every item and clears the flag so the set can be
 * configured and started again.
 */
package unnamed;

import android.view.animation.Interpolator;

import java.util.ArrayList;

/**
 * Builder that configures a group of {@link AnimatorItem}s and starts or cancels them together.
 */
public class AnimatorSetBuilder {

	private boolean started;

	/**
	 * -1 means no shared delay; start overrides an item's delay only when this is zero or more.
	 */
	private long startDelay = -1;
	private Interpolator interpolator;
	final ArrayList<AnimatorItem> animators = new ArrayList<>();
	AnimatorListenerCallback listener;

	/**
	 * Built with this builder and installed on each item only when a listener has been set.
	 */
	private final AnimatorUpdateCallback internalListener = new AnimationCountListener(this);

	/**
	 * Clears started without cancelling the items, so a later start runs them all again.
	 */
	void reset() {
		this.started = false;
	}

	public AnimatorSetBuilder setStartDelay(final long startDelay) {
		if(!started) {
			this.startDelay = startDelay;
		}

		return this;
	}

	public AnimatorSetBuilder setInterpolator(final Interpolator interpolator) {
		if(!started) {
			this.interpolator = interpolator;
		}

		return this;
	}

	public AnimatorSetBuilder addAnimator(final AnimatorItem animatorItem) {
		if (!started) {
			animators.add(animatorItem);
		}

		return this;
	}

	public AnimatorSetBuilder addSequence(final AnimatorItem animatorItem1, final AnimatorItem animatorItem2) {
		animators.add(animatorItem1);

		// Chains the pair: for example, a first item lasting 300 makes the second start after 300.
		animatorItem2.setStartAfter(animatorItem1.getDuration());

		animators.add(animatorItem2);

		return this;
	}

	public AnimatorSetBuilder setListener(final AnimatorListenerCallback listener) {
		if (!started) {
			this.listener = listener;
		}

		return this;
	}

	public void start() {
		if(started) {
			return;
		}

		for(final AnimatorItem animatorItem: animators) {
			if(startDelay >= 0) {
				animatorItem.setStartDelay(startDelay);
			}

			if(interpolator != null) {
				animatorItem.setInterpolator(interpolator);
			}

			if(listener != null) {
				animatorItem.setUpdateListener(internalListener);
			}

			animatorItem.start();
		}

		started = true;
	}

	public void cancel() {
		if(!started) {
			return;
		}

		for(final AnimatorItem animatorItem: animators) {
			animatorItem.cancel();
		}

		started = false;
	}

}
