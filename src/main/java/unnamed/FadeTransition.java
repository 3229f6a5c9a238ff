/*
 * Fades views in a visibility transition by animating a transition-alpha property. Capturing start
 * values records the view's current transition alpha under a fixed key. Appear and disappear read
 * that value back as the start alpha and animate toward 1 or 0. Each animator gets one listener on
 * itself and one on the transition.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

public class FadeTransition extends VisibilityTransition {
    public FadeTransition() {
    }

    public FadeTransition(int fadingMode) {
        this.setMode(fadingMode);
    }

    /**
     * Falls back to the given default when the values object is null or holds no alpha under the
     * key.
     */
    private static float retrieveAlpha(TransitionValues transitionValues, float fallbackValue) {
        if (transitionValues != null) {
            Float alpha = (Float)transitionValues.values.get("android:fade:transitionAlpha");
            if (alpha != null) {
                fallbackValue = alpha;
            }
        }

        return fallbackValue;
    }

    private Animator createFadeAnimator(View view, float startAlpha, float endAlpha) {
        // Equal start and end alpha yields no animator at all, so the view is left as it is.
        if (startAlpha == endAlpha) {
            return null;
        } else {
            // The start alpha is set before the animator is built because ofFloat with a single
            // value animates from the property's current value to that value.
            ViewLayoutHelper.setTransitionAlpha(view, startAlpha);
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, ViewLayoutHelper.TRANSITION_ALPHA, new float[] {endAlpha});
            animator.addListener(new FadeAnimatorListener(view));
            this.addListener(new FadeInListener(this, view));
            return animator;
        }
    }

    @Override
    public Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        // Saves the non-transition alpha before fading. With no captured value the fade runs from
        // 1 to 0.
        ViewLayoutHelper.saveNonTransitionAlpha(view);
        return this.createFadeAnimator(view, retrieveAlpha(startValues, 1.0F), 0.0F);
    }

    @Override
    public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        float startAlpha = retrieveAlpha(startValues, 0.0F);
        // A captured alpha of 1 would make the fade 1 to 1 and return null. Resetting it to 0
        // means a fully opaque view still fades in; for example, 1.0 becomes 0.0 and the view
        // animates 0 to 1.
        if (startAlpha == 1.0F) {
            startAlpha = 0.0F;
        }

        return this.createFadeAnimator(view, startAlpha, 1.0F);
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        super.captureStartValues(transitionValues);
        transitionValues.values.put("android:fade:transitionAlpha", ViewLayoutHelper.getTransitionAlpha(transitionValues.view));
    }
}
