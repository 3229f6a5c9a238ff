package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

class EpicenterCallbackImpl extends Transition.EpicenterCallback {
    final TransitionImpl owner;
    final Rect rect;

    EpicenterCallbackImpl(TransitionImpl transitionImpl, Rect rect) {
        owner = transitionImpl;
        this.rect = rect;
    }

    @Override
    public Rect onGetEpicenter(Transition transition) {
        return rect;
    }
}
