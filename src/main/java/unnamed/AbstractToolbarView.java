/*
 * Base ViewGroup for action-bar style bars. It resolves a themed context for popups, gives
 * subclasses helpers that measure children against a shrinking width budget and place them centred
 * vertically in either direction, and consumes every touch and hover event that reaches it.
 * Visibility changes can be faded through ColorStateHelper.animate. The view and its single
 * VisibilityAnimListener share currentAnimation, which is non-null while a fade runs. The listener
 * applies the target visibility only when a fade ends without being cancelled, and a direct
 * setVisibility call cancels any running fade.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.support.v7.widget.ActionMenuView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public abstract class AbstractToolbarView extends ViewGroup {
    /**
     * True from an unhandled ACTION_HOVER_ENTER until HOVER_EXIT, CANCEL or the next ENTER; while
     * true, hover events bypass super.
     */
    private boolean hoverInProgress;
    protected ActionMenuView actionMenuView;
    /**
     * May be null; every use below checks for null first.
     */
    protected ActionMenuPresenter tabContainer;
    /**
     * Starts at 0, is set through setContentHeight, and is reread from the ActionBar style on each
     * configuration change.
     */
    protected int contentHeight;
    /**
     * Set by VisibilityAnimListener.setup and cleared only when a fade ends uncancelled;
     * getAnimatedVisibility reads it to tell whether a fade is running.
     */
    protected AnimatorItem currentAnimation;

    /**
     * One listener is reused for every fade, and setup rebinds it each time, so only the latest
     * fade's target visibility is kept.
     */
    protected final VisibilityAnimListener visibilityListener;

    protected final Context popupContext;

    /**
     * True from an unhandled ACTION_DOWN until ACTION_UP, CANCEL or the next DOWN; while true,
     * super.onTouchEvent is skipped.
     */
    private boolean touchInProgress;

    AbstractToolbarView(Context context) {
        this(context, null);
    }

    AbstractToolbarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    protected AbstractToolbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        visibilityListener = new VisibilityAnimListener(this);

        final TypedValue outValue = new TypedValue();
        // resolveRefs is true, so a theme reference resolves to its final resource; the context is
        // wrapped only for a nonzero id, otherwise popups use the view's own context.
        if (context.getTheme().resolveAttribute(
                AppAttrs.actionBarPopupTheme, outValue, true) && outValue.resourceId != 0) {
            popupContext = new ContextThemeWrapper(context, outValue.resourceId);
        } else {
            popupContext = context;
        }
    }

    /**
     * Moves an x position past a child of the given width, towards the end in the layout
     * direction: leftOffset 100 and width 40 give 140 in LTR and 60 in RTL.
     */
    protected static int computeOffset(int leftOffset, int width, boolean isLayoutRtl) {
        return isLayoutRtl ? leftOffset - width : leftOffset + width;
    }

    /**
     * While a fade runs, reports the visibility the fade will end with rather than the current
     * one, which stays VISIBLE during a fade-out.
     */
    public int getAnimatedVisibility() {
        return (currentAnimation != null) ?
                visibilityListener.visibility : getVisibility();
    }

    public int getContentHeight() {
        return contentHeight;
    }

    /**
     * Measures the child with at most availableWidth and returns the width left after it and the
     * spacing, never below 0: 200 available, child 150 and spacing 60 gives -10, clamped to 0.
     */
    protected int measureChildWidth(View child, int availableWidth, int childSpecHeight,
            int spacing) {
        child.measure(MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.AT_MOST),
                childSpecHeight);
        availableWidth -= child.getMeasuredWidth();
        availableWidth -= spacing;
        return Math.max(0, availableWidth);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Once an ACTION_DOWN goes unhandled, the rest of that gesture is consumed here.
        final int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touchInProgress = false;
        }

        if (!touchInProgress) {
            final boolean handled = super.onTouchEvent(ev);
            if (action == MotionEvent.ACTION_DOWN && !handled) {
                touchInProgress = true;
            }
        }

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchInProgress = false;
        }

        // Always true, so no touch event passes to views behind the bar, even when super handled
        // nothing.
        return true;
    }

    /**
     * Centres the child vertically and returns the signed x advance. For example, top 0, height 56
     * and child height 24 put the child top at 16. With reverse, the child's right edge sits at
     * start and the negative width is returned, so callers add the result to start in both
     * directions.
     */
    protected int layoutChild(View child, int start, int top, int availableHeight, boolean reverse) {
        final int childWidth = child.getMeasuredWidth();
        final int childHeight = child.getMeasuredHeight();
        final int childTop = top + (availableHeight - childHeight) / 2;

        if (reverse) {
            child.layout(start - childWidth, childTop, start, childTop + childHeight);
        } else {
            child.layout(start, childTop, start + childWidth, childTop + childHeight);
        }

        return reverse ? -childWidth : childWidth;
    }

    @Override
    public boolean onHoverEvent(MotionEvent ev) {
        // Once an ACTION_HOVER_ENTER goes unhandled, the rest of that hover is consumed here.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_HOVER_ENTER) {
            hoverInProgress = false;
        }

        if (!hoverInProgress) {
            final boolean handled = super.onHoverEvent(ev);
            if (action == MotionEvent.ACTION_HOVER_ENTER && !handled) {
                hoverInProgress = true;
            }
        }

        if (action == MotionEvent.ACTION_HOVER_EXIT ||
            action == MotionEvent.ACTION_CANCEL) {
            hoverInProgress = false;
        }

        // Always true, for the same reason as onTouchEvent.
        return true;
    }

    /**
     * Cancels any running fade before starting a new one, so two fades never drive alpha at once.
     * Fading in from a non-visible state first sets alpha to 0 so the fade starts transparent.
     * Fading out only animates alpha; the new visibility is applied by the listener when the fade
     * ends.
     */
    public AnimatorItem animateVisibility(int visibility, long duration) {
        if (currentAnimation != null) {
            currentAnimation.cancel();
        }
        AnimatorItem anim;
        if (visibility == VISIBLE) {
            if (getVisibility() != VISIBLE) {
                setAlpha(0f);
            }
            anim = ColorStateHelper.animate(this)
                    .alpha(1f);
        } else {
            anim = ColorStateHelper.animate(this)
                    .alpha(0f);
        }
        anim.setDuration(duration);
        // setup records this animation as currentAnimation and stores the target visibility for
        // onAnimationEnd.
        anim.setListener(visibilityListener.setup(anim, visibility));
        return anim;
    }

    public boolean isOverflowMenuShowing() {
        // False when there is no tabContainer.
        return tabContainer != null && tabContainer.isOverflowMenuShowing();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Reloads the bar height from the ActionBar style, since it can differ between
        // configurations; 0 is used when the attribute is absent.
        TypedArray a = getContext().obtainStyledAttributes(null,
                SeekBarAttrs.ActionBar,
                AppAttrs.actionBarStyle, 0);
        setContentHeight(a.getLayoutDimension(SeekBarAttrs.ActionBar_height, 0));
        a.recycle();

        if (tabContainer != null) {
            tabContainer.onConfigurationChanged(newConfig);
        }
    }

    public void setContentHeight(int height) {
        contentHeight = height;
        requestLayout();
    }

    @Override
    public void setVisibility(int visibility) {
        // A repeated value is ignored. A new one cancels the running fade so that its end handler
        // does not overwrite the value set here.
        if (visibility != getVisibility()) {
            if (currentAnimation != null) {
                currentAnimation.cancel();
            }
            super.setVisibility(visibility);
        }
    }

    /**
     * Shared by every fade of the outer view. parent is that same view, so parent.currentAnimation
     * and currentAnimation refer to one field.
     */
    public class VisibilityAnimListener implements AnimatorListenerCallback {
        final AbstractToolbarView parent;
        int visibility;
        /**
         * Set by a cancel and reset at each start; it keeps a cancelled fade from applying its
         * target visibility.
         */
        private boolean cancelled;
        protected VisibilityAnimListener(AbstractToolbarView parent) {
            this.parent = parent;
            cancelled = false;
        }

        @Override
        public void onAnimationStart(View view) {
            // Bypasses the override so the running animation is not cancelled.
            AbstractToolbarView.super.setVisibility(VISIBLE);
            cancelled = false;
        }

        @Override
        public void onAnimationCancel(View view) {
            cancelled = true;
        }

        /**
         * A cancelled fade leaves currentAnimation and visibility unchanged, because the
         * cancelling code has already taken over.
         */
        @Override
        public void onAnimationEnd(View view) {
            if (cancelled) {
                return;
            }
            parent.currentAnimation = null;
            AbstractToolbarView.super.setVisibility(visibility);
        }

        public VisibilityAnimListener setup(AnimatorItem anim, int visibility) {
            currentAnimation = anim;
            this.visibility = visibility;
            return this;
        }
    }

}
