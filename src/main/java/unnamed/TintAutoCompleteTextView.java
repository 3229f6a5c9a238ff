/*
 * An auto-complete text field that adds background and compound drawable tinting to the platform
 * widget. The constructor reads the popup background attribute, then builds BackgroundTintHelper
 * and TextHelper from the same attributes. Later background, drawable state and text appearance
 * changes are forwarded to those helpers. Input connections are wrapped by InputConnectionHelper.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AutoCompleteTextView;

public class TintAutoCompleteTextView extends AutoCompleteTextView implements BackgroundTintable {

    private static final int[] POPUP_BACKGROUND_ATTRS = new int[]{android.R.attr.popupBackground};

    private final BackgroundTintHelper backgroundHelper;

    private final TextHelper textHelper;

    public TintAutoCompleteTextView(Context context) {
        this(context, null);
    }

    public TintAutoCompleteTextView(Context context, AttributeSet attrs) {
        this(context, attrs, AppAttrs.autoCompleteTextViewStyle);
    }

    public TintAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(ThemeContextWrapper.wrap(context), attrs, defStyleAttr);
        // Only popupBackground is requested, so index 0 is that attribute. The typed attributes
        // are recycled once read.
        StyledAttributes a = StyledAttributes.obtainStyledAttributes(getContext(), attrs, POPUP_BACKGROUND_ATTRS,
                defStyleAttr, 0);
        if (a.hasValue(0)) {
            setDropDownBackgroundDrawable(a.getDrawable(0));
        }
        a.recycle();

        // Create background tint helper
        this.backgroundHelper = new BackgroundTintHelper(this);
        // The helpers are assigned only after super returns, but the View constructor can already
        // call overridden methods such as setBackgroundDrawable and drawableStateChanged. That is
        // why those overrides check the helpers for null.
        this.backgroundHelper.loadFromAttributes(attrs, defStyleAttr);

        // Create text helper
        this.textHelper = TextHelper.create(this);
        this.textHelper.loadFromAttributes(attrs, defStyleAttr);
        // Tints are applied once here. After that, drawableStateChanged reapplies them on each
        // drawable state change.
        this.textHelper.applyCompoundDrawablesTints();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        if (backgroundHelper != null) {
            backgroundHelper.applySupportBackgroundTint();
        }

        if (textHelper != null) {
            textHelper.applyCompoundDrawablesTints();
        }
    }

    @Override
    public ColorStateList getSupportBackgroundTintList() {
        // Returns null while the helper is absent, that is, before the constructor assigns it.
        return backgroundHelper != null ? backgroundHelper.getSupportBackgroundTintList() : null;
    }

    @Override
    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return backgroundHelper != null ? backgroundHelper.getSupportBackgroundTintMode() : null;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        final InputConnection ic = super.onCreateInputConnection(outAttrs);
        // Returns the wrapped connection instead of the platform one, passing outAttrs and this
        // view to the wrapper.
        return InputConnectionHelper.wrap(ic, outAttrs, this);
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        if (backgroundHelper != null) {
            backgroundHelper.onSetBackgroundDrawable(background);
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (backgroundHelper != null) {
            // After super sets the background, the helper is given the resource id rather than a
            // drawable.
            backgroundHelper.setBackgroundResId(resId);
        }
    }

    @Override
    public void setDropDownBackgroundResource(int resId) {
        // Loads the drawable through DrawableLoader with this view's context and sets it directly,
        // instead of calling the superclass resource setter.
        setDropDownBackgroundDrawable(DrawableLoader.getDrawable(getContext(), resId));
    }

    @Override
    public void setSupportBackgroundTintList(ColorStateList tint) {
        if (backgroundHelper != null) {
            backgroundHelper.setSupportBackgroundTintList(tint);
        }
    }

    @Override
    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (backgroundHelper != null) {
            backgroundHelper.setSupportBackgroundTintMode(tintMode);
        }
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);

        if (textHelper != null) {
            textHelper.onSetTextAppearance(context, resId);
        }
    }
}
