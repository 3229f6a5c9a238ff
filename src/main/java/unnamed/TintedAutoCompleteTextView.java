/*
 * Multi-value auto-complete text field with background tint and compound-drawable tint support
 * provided by two helpers. The constructor wraps the context with a theme, applies a popup
 * background from XML, then creates BackgroundTintHelper and AppCompatTextHelper and has each load
 * its attributes. Background setters, text appearance changes and drawable state changes are
 * forwarded to the helpers so the tints are reapplied to whatever is current.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.MultiAutoCompleteTextView;

public class TintedAutoCompleteTextView extends MultiAutoCompleteTextView implements TintableBackgroundView {
    private static final int[] POPUP_ATTRS = {
            android.R.attr.popupBackground
    };
    private final BackgroundTintHelper backgroundHelper;
    private final AppCompatTextHelper textHelper;

    public TintedAutoCompleteTextView(Context context, AttributeSet attrs) {
        // Uses the auto-complete style attribute as the default style.
        this(context, attrs, AppAttrs.autoCompleteTextViewStyle);
    }

    public TintedAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The context is wrapped before super runs, so everything the superclass constructor
        // inflates or resolves sees the wrapped theme.
        super(ThemeContextWrapper.wrap(context), attrs, defStyleAttr);
        StyledAttributes styledAttributes = StyledAttributes.obtain(getContext(), attrs, POPUP_ATTRS, defStyleAttr, 0);
        // Index 0 is popupBackground; when the attribute is absent the default dropdown background
        // is kept.
        if (styledAttributes.hasValue(0)) {
            setDropDownBackgroundDrawable(styledAttributes.getDrawable(0));
        }
        // Recycled before the helpers obtain their own styled attributes.
        styledAttributes.recycle();
        backgroundHelper = new BackgroundTintHelper(this);
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr);
        textHelper = AppCompatTextHelper.create(this);
        textHelper.loadFromAttributes(attrs, defStyleAttr);
        textHelper.applyCompoundDrawablesTints();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // The superclass constructor can call overridden methods such as this one or
        // setBackgroundDrawable before the final helper fields are assigned, so every forward
        // checks for null.
        if (backgroundHelper != null) {
            // A new drawable state can select a different color from a state list, so both tints
            // are reapplied.
            backgroundHelper.applySupportBackgroundTint();
        }
        if (textHelper != null) {
            textHelper.applyCompoundDrawablesTints();
        }
    }

    @Override
    public ColorStateList getSupportBackgroundTintList() {
        ColorStateList tintList = null;
        if (backgroundHelper != null) {
            tintList = backgroundHelper.getSupportBackgroundTintList();
        }
        return tintList;
    }

    @Override
    public PorterDuff.Mode getSupportBackgroundTintMode() {
        PorterDuff.Mode mode = null;
        if (backgroundHelper != null) {
            mode = backgroundHelper.getSupportBackgroundTintMode();
        }
        return mode;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Passes the framework connection, the editor info and this view through
        // InputConnectionWrapper.wrap.
        return InputConnectionWrapper.wrap(super.onCreateInputConnection(outAttrs), outAttrs, this);
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        // super runs first so the helper reads the new background when it reapplies the tint.
        super.setBackgroundDrawable(drawable);
        if (backgroundHelper != null) {
            backgroundHelper.onSetBackgroundDrawable(drawable);
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        // The helper records the id and resolves any tint tied to that resource after the
        // framework has set it.
        super.setBackgroundResource(resId);
        if (backgroundHelper != null) {
            backgroundHelper.setBackgroundResId(resId);
        }
    }

    @Override
    public void setDropDownBackgroundResource(int resId) {
        // Loads the drawable through DrawableLoader rather than the framework resource call, then
        // uses the drawable setter.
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
        // The text helper updates its own state after the framework applies the appearance.
        super.setTextAppearance(context, resId);
        if (textHelper != null) {
            textHelper.onSetTextAppearance(context, resId);
        }
    }

}
