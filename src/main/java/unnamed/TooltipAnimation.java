package unnamed;

import android.animation.Animator;
import android.view.View;

/**
 * Compatible with ViewPropertyAnimations. E.g:
  <code>
    view.animate().alpha(0f).scaleX(0f).scaleY(0f).setListener(listener)
  </code>
 */
public interface TooltipAnimation {
	/**
	 * Animate the view to hide
	 *
	 * @param view The tooltip view
	 * @param animatorListener The listener to get notified when the animation is finished
	 *
	 */
	void animateHide(View view, Animator.AnimatorListener animatorListener);

	/**
	 * Animate the view to show
	 *
	 * @param view The tooltip view
	 * @param animatorListener The listener to get notified when the animation is finished
	 */
	void animateShow(View view, Animator.AnimatorListener animatorListener);
}
