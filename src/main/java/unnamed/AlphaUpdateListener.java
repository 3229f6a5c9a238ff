/*
 * Mirrors an animator's current float value onto the alpha of both views held by a FadeAnimator,
 * then asks that animator to refresh.
 */
package unnamed;

import android.animation.ValueAnimator;

class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	final FadeAnimator owner;

	AlphaUpdateListener(FadeAnimator animator) {
		owner = animator;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator valueAnimator) {
		// The animated value is scaled to an int alpha by multiplying by 255 and truncating; for
		// example 0.5 gives (int) 127.5 = 127.
		float value = (Float) valueAnimator.getAnimatedValue();
		owner.firstView.setAlpha((int) (value * 255));
		owner.secondView.setAlpha((int) (value * 255));
		// Runs once per animation frame, after both alphas have been set.
		owner.refresh();
	}
}
