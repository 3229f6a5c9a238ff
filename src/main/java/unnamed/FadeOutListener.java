/*
 * Animator listener that, when an animation ends, takes a bitmap snapshot off a container's
 * overlay and sets a view's transition alpha to the value captured at construction.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

class FadeOutListener extends AnimatorListenerAdapter {
		
	final ChangeBoundsTransition outer;
	
	final ViewGroup container;
	final BitmapDrawable snapshot;
	final View target;
	final float alpha;
	
	FadeOutListener(ChangeBoundsTransition outer, ViewGroup container, BitmapDrawable snapshot, View target, float alpha) {
		this.outer = outer;
			
		this.container = container;
		this.snapshot = snapshot;
		this.target = target;
		this.alpha = alpha;
	}
	
	@Override
	public void onAnimationEnd(Animator animator) {
		// The snapshot comes off the overlay before the alpha is set, so it is no longer drawn
		// over the container once the target takes the given alpha.
		ViewLayoutHelper.getOverlay(container).remove(snapshot);
		ViewLayoutHelper.setTransitionAlpha(target, alpha);
	}
	
}
