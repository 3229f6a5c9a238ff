/*
 * Fades the status bar placeholder in when the app bar collapses past the scrim trigger and out
 * when it expands again. Each fade lasts the collapsing toolbar's scrim animation duration.
 */
package unnamed;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.view.ViewPropertyAnimator;

final class ToolbarAlphaListener implements AppBarLayout.OnOffsetChangedListener {

    final CollapsingToolbarLayout collapsingToolbar;
    final View placeholderView;

    ToolbarAlphaListener(CollapsingToolbarLayout collapsingToolbarLayout, View statusView) {
        collapsingToolbar = collapsingToolbarLayout;
        placeholderView = statusView;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        ViewPropertyAnimator animator;
        // This matches the threshold KitkatTranslucentHelper uses for the starting alpha. With
        // height 500 and trigger 200, an offset of -320 exceeds 300, so the placeholder fades in.
        if (Math.abs(verticalOffset) > appBarLayout.getHeight() - collapsingToolbar
                .getScrimVisibleHeightTrigger()) {
            // A fade starts only from a settled alpha of exactly 0, or exactly 1 in the other
            // branch. Any other value means a fade is already running or done, so the stream of
            // offset callbacks does not restart it.
            if (placeholderView.getAlpha() != 0.0f) {
                return;
            }
            placeholderView.animate().cancel();
            animator = placeholderView.animate().alpha(1.0f);
        } else {
            if (placeholderView.getAlpha() != 1.0f) {
                return;
            }
            placeholderView.animate().cancel();
            animator = placeholderView.animate().alpha(0.0f);
        }
        animator.setDuration(collapsingToolbar.getScrimAnimationDuration()).start();
    }

}
