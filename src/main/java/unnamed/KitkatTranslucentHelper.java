/*
 * Emulates a colored status bar on KitKat, where only a translucent status bar flag exists. Each
 * entry point sets FLAG_TRANSLUCENT_STATUS so content draws under the bar. It then adds a
 * status-bar-high placeholder view at the top of the decor view and, where needed, moves the first
 * content child down by that height. Tags mark the placeholder and the shifted child, so repeated
 * calls replace the old placeholder and never add the margin twice. The collapsing-toolbar path
 * makes the toolbar taller instead, and ToolbarAlphaListener fades the placeholder with the app
 * bar's scrim.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

@TargetApi(Build.VERSION_CODES.KITKAT)
class KitkatTranslucentHelper {

    /**
     * Tag that lets removePlaceholder find this class's placeholder among the decor view's
     * children.
     */
    private static final String placeholderTag = ByteStringDecoder.decode(new byte[]{}, "");
    /**
     * Tag that marks a content view whose top margin already includes the status bar height.
     */
    private static final String marginTag = ByteStringDecoder.decode(new byte[]{}, "");

    /**
     * Adds the margin only when the view lacks marginTag and then sets the tag, so a second call
     * leaves the content where it is. The layout params are cast to FrameLayout.LayoutParams, so
     * the view must sit in a FrameLayout parent.
     */
    private static void addTopMargin(View contentView, int marginValue) {
        if (contentView == null) return;
        if (!marginTag.equals(contentView.getTag())) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentView.getLayoutParams();
            params.topMargin += marginValue;
            contentView.setLayoutParams(params);
            contentView.setTag(marginTag);
        }
    }

    /**
     * Undoes addTopMargin only while marginTag is present, then clears the tag. Given the same
     * height, a 63 px margin added earlier is removed exactly once, restoring the original margin.
     */
    private static void restoreTopMargin(View contentView, int marginValue) {
        if (contentView == null) return;
        if (marginTag.equals(contentView.getTag())) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentView.getLayoutParams();
            params.topMargin -= marginValue;
            contentView.setLayoutParams(params);
            contentView.setTag(null);
        }
    }

    /**
     * Adds a full-width view of the given height, pinned to the top by gravity, as the decor
     * view's last child, so it draws over the content. Its tag lets a later removePlaceholder find
     * it.
     */
    private static View addPlaceholder(Activity activity, int color, int height) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View placeholder = new View(activity);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        lp.gravity = Gravity.TOP;
        placeholder.setLayoutParams(lp);
        placeholder.setBackgroundColor(color);
        placeholder.setTag(placeholderTag);
        decor.addView(placeholder);
        return placeholder;
    }

    /**
     * findViewWithTag returns one match, so each call removes at most one placeholder. Callers
     * remove before every add to keep only one in place.
     */
    private static void removePlaceholder(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View placeholderView = decor.findViewWithTag(placeholderTag);
        if (placeholderView != null) decor.removeView(placeholderView);
    }

    /**
     * Resolves a dimension resource by name and returns its pixel offset. getIdentifier returns 0
     * when the resource is missing, and the result then stays 0.
     */
    private static int getStatusBarHeight(Context context) {
        int result = 0;
        int resId = context.getResources().getIdentifier(
                ByteStringDecoder.decode(new byte[]{},
                ""), ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, ""));
        if (resId > 0) result = context.getResources().getDimensionPixelOffset(resId);
        return result;
    }

    /**
     * Leaves the status bar translucent with nothing behind it. It removes any placeholder and
     * undoes an earlier margin shift, so content runs under the bar.
     */
    static void setTranslucent(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        View contentChild = contentView.getChildAt(0);
        removePlaceholder(activity);
        restoreTopMargin(contentChild, getStatusBarHeight(activity));
        // Turning off fitsSystemWindows stops the system from padding the child for the status
        // bar; the offset is handled by this class instead.
        if (contentChild != null) contentChild.setFitsSystemWindows(false);
    }

    /**
     * The old placeholder is removed before the new one is added, so a color change replaces the
     * placeholder instead of stacking a second one; marginTag keeps the margin from growing on
     * repeat calls.
     */
    static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup contentView = (ViewGroup) window.findViewById(android.R.id.content);
        View contentChild = contentView.getChildAt(0);
        int statusBarHeight = getStatusBarHeight(activity);
        removePlaceholder(activity);
        addPlaceholder(activity, color, statusBarHeight);
        addTopMargin(contentChild, statusBarHeight);
        if (contentChild != null) contentChild.setFitsSystemWindows(false);
    }

    /**
     * Unlike setStatusBarColor, this does not move the content down. It makes the toolbar taller
     * and pads its top by the status bar height, so the toolbar's items sit below the bar.
     */
    static void setupCollapsingToolbar(Activity activity, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout,
                                       Toolbar toolbar, int statusBarColor) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup contentView = (ViewGroup) window.findViewById(android.R.id.content);
        View contentChild = contentView.getChildAt(0);
        contentChild.setFitsSystemWindows(false);
        ((View) appBarLayout.getParent()).setFitsSystemWindows(false);//coordinatorLayout
        appBarLayout.setFitsSystemWindows(false);
        collapsingToolbarLayout.setFitsSystemWindows(false);
        collapsingToolbarLayout.getChildAt(0).setFitsSystemWindows(false);
        toolbar.setFitsSystemWindows(false);
        // A null tag marks a toolbar that has not been enlarged yet. Setting it to true blocks a
        // second enlargement: with height 168 px and a 63 px bar, the toolbar becomes 231 px once,
        // not 294 px.
        if (toolbar.getTag() == null) {
            ViewGroup.LayoutParams params = toolbar.getLayoutParams();
            int statusBarHeight = getStatusBarHeight(activity);
            params.height += statusBarHeight;
            toolbar.setLayoutParams(params);
            toolbar.setPadding(toolbar.getPaddingLeft(),
                    toolbar.getPaddingTop() + statusBarHeight,
                    toolbar.getPaddingRight(),
                    toolbar.getPaddingBottom());
            toolbar.setTag(true);
        }
        int statusBarHeight = getStatusBarHeight(activity);
        removePlaceholder(activity);
        // Removes any margin an earlier setStatusBarColor call added, since the taller toolbar now
        // absorbs the offset.
        restoreTopMargin(contentChild, statusBarHeight);
        View placeholder = addPlaceholder(activity, statusBarColor, statusBarHeight);
        CoordinatorLayout.Behavior behavior =
                ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        // The starting alpha follows ToolbarAlphaListener's rule: the placeholder is opaque once
        // the bar has scrolled past its height minus the scrim trigger. With height 500 and
        // trigger 200, an offset of -350 exceeds 300, so alpha is 1.
        if (behavior != null && behavior instanceof AppBarLayout.Behavior) {
            if (Math.abs(((AppBarLayout.Behavior) behavior)
                    .getTopAndBottomOffset()) > appBarLayout.getHeight()
                    - collapsingToolbarLayout.getScrimVisibleHeightTrigger())
                placeholder.setAlpha(1.0f);
            else
                placeholder.setAlpha(0.0f);
        } else {
            placeholder.setAlpha(0.0f);
        }
        // Keeps the placeholder's alpha in step with later scrolling.
        appBarLayout.addOnOffsetChangedListener(new ToolbarAlphaListener(
                collapsingToolbarLayout, placeholder));
    }

}
