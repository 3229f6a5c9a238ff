/*
 * Animation-end hook for hiding a TooltipView: it first forwards the end event to the wrapped
 * listener, then notifies the view's hide listener with the view, if one is set.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class HideAnimatorListener extends AnimatorListenerAdapter
{
    final TooltipView owner;
    final Animator.AnimatorListener listener;
    HideAnimatorListener(TooltipView v,Animator.AnimatorListener l)
    {
        owner=v;
        listener=l;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        listener.onAnimationEnd(animator);
        if(owner.hideListener!=null)
        {
            owner.hideListener.onHide(owner);
        }
    }
}
