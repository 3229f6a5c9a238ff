/*
 * Animation-end hook that detaches the TooltipView from its parent ViewGroup once the animation
 * finishes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

class RemoveViewListener extends AnimatorListenerAdapter
{
    final TooltipView owner;
    RemoveViewListener(TooltipView v)
    {
        owner=v;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);

        // The parent check skips removal when the view is already detached.
        if(owner.getParent()!=null)
        {
            ((ViewGroup)owner.getParent()).removeView(owner);
        }
    }
}
