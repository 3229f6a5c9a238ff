/*
 * Adds tinting for a TextView's relative start and end compound drawables on top of the base text
 * helper. loadFromAttributes must run first: it reads drawableStart and drawableEnd from the
 * styled attributes and builds a TintInfo for each one present. applyCompoundDrawables then lets
 * the base class apply its own tints before tinting the relative start and end drawables.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

class DrawableTextHelper extends AppCompatTextHelper {
    private TintInfo endDrawable;

    private TintInfo startDrawable;

    DrawableTextHelper(TextView textView) {
        super(textView);
    }

    @Override
    void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        super.loadFromAttributes(attrs, defStyleAttr);
        Context context = view.getContext();
        DrawableManager drawableManager = DrawableManager.get();
        TypedArray a = context.obtainStyledAttributes(attrs, SeekBarAttrs.AppCompatTextHelper,
                defStyleAttr, 0);
        int drawableStartId = a.getResourceId(SeekBarAttrs.AppCompatTextHelper_android_drawableStart, 0);
        // hasValue, not the resource id, decides whether a TintInfo is built, so an attribute that
        // resolves to id 0 still gets one.
        if (a.hasValue(SeekBarAttrs.AppCompatTextHelper_android_drawableStart)) {
            this.startDrawable = createTintInfo(context, drawableManager, drawableStartId);
        }
        int drawableEndId = a.getResourceId(SeekBarAttrs.AppCompatTextHelper_android_drawableEnd, 0);
        if (a.hasValue(SeekBarAttrs.AppCompatTextHelper_android_drawableEnd)) {
            this.endDrawable = createTintInfo(context, drawableManager, drawableEndId);
        }
        // The TypedArray is recycled only after both ids are read, and it must not be touched
        // after this.
        a.recycle();
    }

    @Override
    void applyCompoundDrawables() {
        super.applyCompoundDrawables();
        // When neither tint was loaded, the drawables are not fetched at all.
        if (this.startDrawable != null || this.endDrawable != null) {
            // getCompoundDrawablesRelative orders start, top, end, bottom, so indexes 0 and 2 are
            // the start and end drawables.
            Drawable[] compoundDrawables = view.getCompoundDrawablesRelative();
            applyTint(compoundDrawables[0], this.startDrawable);
            applyTint(compoundDrawables[2], this.endDrawable);
        }
    }
}
