/*
 * FadeTransition listener that, on completion, leaves the target fully opaque with its animation
 * cleared, then sets itself back on the handler.
 */
package unnamed;

import android.view.View;

class FadeInListener extends NoOpListener {

    final FadeTransition owner;

    final View target;


    FadeInListener(FadeTransition owner, View target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onComplete(ActionHandler actionHandler) {
        ViewLayoutHelper.setAlpha(target, 1.0F);
        ViewLayoutHelper.clearAnimation(target);
        actionHandler.setListener(this);
    }

}
