/*
 * Keeps the background tint state for one view and reapplies it to the view's current background
 * drawable. There are three TintInfo slots: appliedTint comes from the public
 * setSupportBackgroundTint* setters, backgroundTint is resolved from the background resource
 * through DrawableTintManager, and tmpTint is scratch space. Every setter ends in
 * applySupportBackgroundTint, which tints the drawable. It first tries the values stored on the
 * view through ColorStateHelper, and otherwise uses appliedTint ahead of backgroundTint.
 * loadFromAttributes seeds all of this from XML when the view is built.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public class BackgroundTintHelper {
    /**
     * Tint set explicitly through the public setters; it wins over backgroundTint, and the public
     * getters report only this slot.
     */
    private TintInfo appliedTint;
    /**
     * -1 means the background did not come from a known resource id; onSetBackgroundDrawable
     * resets it to -1.
     */
    private int backgroundResId = -1;
    /**
     * Tint resolved from the background resource; it is null when the resource yields none or the
     * background was set directly.
     */
    private TintInfo backgroundTint;
    private final DrawableTintManager drawableManager;
    private final View view;
    /**
     * Reused on every applyCompatTint pass instead of allocating a fresh TintInfo each time.
     */
    private TintInfo tmpTint;

    public BackgroundTintHelper(View view) {
        this.view = view;
        drawableManager = DrawableTintManager.get();
    }

    /**
     * Above SDK 21 this path is taken only when a resource tint exists, on exactly 21 it is always
     * taken, and below 21 it never is; for example, SDK 23 with backgroundTint null gives false.
     */
    private boolean shouldUseFrameworkTint() {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk > 21) {
            return backgroundTint != null;
        }
        return sdk == 21;
    }

    /**
     * Gathers the tint list and mode stored on the view into the scratch TintInfo and applies
     * them. It returns true only if at least one was found, so the caller can fall back to its own
     * slots.
     */
    private boolean applyCompatTint(Drawable drawable) {
        if (this.tmpTint == null) {
            this.tmpTint = new TintInfo();
        }
        TintInfo info = this.tmpTint;
        // Required because the scratch object is reused; without it a list or mode from an earlier
        // pass would still be applied.
        info.clear();
        ColorStateList tintList = ColorStateHelper.getBackgroundTintList(view);
        if (tintList != null) {
            info.hasTintList = true;
            info.tintList = tintList;
        }
        PorterDuff.Mode mode = ColorStateHelper.getBackgroundTintMode(view);
        if (mode != null) {
            info.hasTintMode = true;
            info.tintMode = mode;
        }
        if ((info.hasTintList) || (info.hasTintMode)) {
            // Passing the current drawable state lets a state-based color list pick the color for
            // pressed, focused and other states.
            DrawableTintManager.tintDrawable(drawable, info, view.getDrawableState());
            return true;
        }
        return false;
    }

    /**
     * A null tint drops the resource tint slot entirely, while a non-null tint reuses or creates
     * it; either way the background is reapplied at once.
     */
    void setInternalTintList(ColorStateList tint) {
        if (tint != null) {
            if (backgroundTint == null) {
                backgroundTint = new TintInfo();
            }
            backgroundTint.tintList = tint;
            backgroundTint.hasTintList = true;
        } else {
            backgroundTint = null;
        }
        applySupportBackgroundTint();
    }

    /**
     * Reads only the explicitly set slot, so a tint derived from the resource is never reported
     * here.
     */
    public ColorStateList getSupportBackgroundTintList() {
        ColorStateList tintList = null;
        if (appliedTint != null) {
            tintList = appliedTint.tintList;
        }
        return tintList;
    }

    /**
     * Like the list getter, returns only the explicitly set mode, or null if no setter has run.
     */
    public PorterDuff.Mode getSupportBackgroundTintMode() {
        PorterDuff.Mode mode = null;
        if (appliedTint != null) {
            mode = appliedTint.tintMode;
        }
        return mode;
    }

    public void applySupportBackgroundTint() {
        Drawable background = view.getBackground();
        if (background != null) {
            // applyCompatTint runs only when shouldUseFrameworkTint is true, and the method
            // returns early only if it actually tinted something.
            if (shouldUseFrameworkTint() && applyCompatTint(background)) {
                return;
            }
            // An explicitly set tint overrides the resource tint; with neither slot set the
            // background is left untouched.
            if (appliedTint != null) {
                DrawableTintManager.tintDrawable(background, appliedTint, view.getDrawableState());
            } else if (backgroundTint != null) {
                DrawableTintManager.tintDrawable(background, backgroundTint, view.getDrawableState());
            }
        }
    }

    /**
     * Records the id and resolves its tint; a missing manager yields null, which clears the
     * resource tint.
     */
    public void setBackgroundResId(int resId) {
        backgroundResId = resId;
        setInternalTintList(drawableManager != null ? drawableManager.getTintList(view.getContext(), resId) : null);
        applySupportBackgroundTint();
    }

    /**
     * hasTintList is set even when tint is null, so a null list is still recorded as explicitly
     * chosen.
     */
    public void setSupportBackgroundTintList(ColorStateList tint) {
        if (appliedTint == null) {
            appliedTint = new TintInfo();
        }
        appliedTint.tintList = tint;
        appliedTint.hasTintList = true;
        applySupportBackgroundTint();
    }


    /**
     * Same pattern as the list setter: creates the slot lazily, marks the mode as set, and
     * reapplies.
     */
    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (appliedTint == null) {
            appliedTint = new TintInfo();
        }
        appliedTint.tintMode = tintMode;
        appliedTint.hasTintMode = true;
        applySupportBackgroundTint();
    }

    /**
     * A drawable set directly has no resource id, so the id goes back to -1 and any
     * resource-derived tint is dropped.
     */
    public void onSetBackgroundDrawable(Drawable drawable) {
        backgroundResId = -1;
        setInternalTintList(null);
        applySupportBackgroundTint();
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        StyledAttributes attributes = StyledAttributes.obtain(view.getContext(), attrs, SeekBarAttrs.ViewBackgroundHelper, defStyleAttr, 0);
        try {
            if (attributes.hasValue(SeekBarAttrs.ViewBackgroundHelper_android_background)) {
                backgroundResId = attributes.getResourceId(SeekBarAttrs.ViewBackgroundHelper_android_background, -1);
                ColorStateList tint = drawableManager.getTintList(view.getContext(), backgroundResId);
                // Only a non-null resource tint is stored here, so a resource without a tint
                // leaves the slot as it was.
                if (tint != null) {
                    setInternalTintList(tint);
                }
            }
            if (attributes.hasValue(SeekBarAttrs.ViewBackgroundHelper_backgroundTint)) {
                // Stored on the view through ColorStateHelper, where applyCompatTint reads it back
                // on each apply.
                ColorStateHelper.setBackgroundTintList(view, attributes.getColorStateList(SeekBarAttrs.ViewBackgroundHelper_backgroundTint));
            }
            if (attributes.hasValue(SeekBarAttrs.ViewBackgroundHelper_backgroundTintMode)) {
                // The raw enum int defaults to -1 when absent, and parseTintMode is given null as
                // its fallback mode.
                ColorStateHelper.setBackgroundTintMode(view, TintModeHelper.parseTintMode(attributes.getInt(SeekBarAttrs.ViewBackgroundHelper_backgroundTintMode, -1), null));
            }
        } finally {
            // Recycling in finally returns the styled attributes even if a lookup throws.
            attributes.recycle();
        }
    }

}
