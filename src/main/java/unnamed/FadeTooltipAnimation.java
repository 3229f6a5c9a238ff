/*
 * Shows and hides the tooltip by fading alpha over 400 ms. Show first forces alpha to 0 so the
 * fade-in always starts from invisible, while hide fades out from whatever alpha the view has.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

/**
 * Fades the tooltip when showing/hiding
 *
 */
public class FadeTooltipAnimation implements TooltipAnimation {
	private long duration = 400;

	@Override
	public void animateHide(View view, Animator.AnimatorListener animatorListener) {
		view.animate()
				.alpha(0f)
				.setDuration(duration)
				.setListener(animatorListener);
	}

	@Override
	public void animateShow(View view, Animator.AnimatorListener animatorListener) {
		view.setAlpha(0f);
		view.animate()
				.alpha(1f)
				.setDuration(duration)
				.setListener(animatorListener);
	}
}
