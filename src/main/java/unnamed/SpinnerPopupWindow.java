/*
 * Dropdown popup for an AppCompatSpinner: it is modal, anchored to the spinner and sized by
 * computeContentWidth from the spinner's width mode and padding. show() recomputes that width on
 * every call, then marks the spinner's selected row. On the first show it adds a global layout
 * listener and registers a PopupDismissListener that holds it. SpinnerItemClickListener turns row
 * clicks back into spinner selections.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

public class SpinnerPopupWindow extends ListPopup {
    final AppCompatSpinner spinner;
    ListAdapter adapter;
    private final Rect tempRect = new Rect();
    private CharSequence promptText;

    public SpinnerPopupWindow(AppCompatSpinner spinner, Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.spinner = spinner;
        this.setAnchorView(spinner);
        this.setModal(true);
        this.setPromptPosition(0);
        this.setOnItemClickListener(new SpinnerItemClickListener(this, spinner));
    }

    public CharSequence getPrompt() {
        return promptText;
    }

    @Override
    public void show() {
        // Captured before super.show() so the layout listener is added only on a hidden-to-shown
        // transition, not on repeated calls.
        boolean wasShowing = this.isShowing();
        this.computeContentWidth();
        // Mode 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED, so the popup does not need the soft
        // keyboard.
        this.setInputMethodMode(2);
        super.show();
        this.getListView().setChoiceMode(1);
        this.setSelection(spinner.getSelectedItemPosition());
        if (!wasShowing) {
            ViewTreeObserver vto = spinner.getViewTreeObserver();
            if (vto != null) {
                GlobalLayoutListener layoutListener = new GlobalLayoutListener(this);
                vto.addOnGlobalLayoutListener(layoutListener);
                this.setOnDismissListener(new PopupDismissListener(this, layoutListener));
            }
        }

    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = adapter;
    }

    public void setPrompt(CharSequence prompt) {
        promptText = prompt;
    }

    boolean isVisibleToUser(View child) {
        return ColorStateHelper.isAttachedToWindow(child) && child.getGlobalVisibleRect(tempRect);
    }


    void computeContentWidth() {
        Drawable background = this.getBackground();
        int hOffset = 0;
        if (background != null) {
            background.getPadding(AppCompatSpinner.o_2(spinner));
            // With a background, the offset absorbs its padding: the left padding is subtracted in
            // LTR, and the right padding is added in RTL.
            hOffset = LayoutUtils.isRtl(spinner) ? AppCompatSpinner.o_2(spinner).right : -AppCompatSpinner.o_2(spinner).left;
        } else {
            // With no background, the shared padding rect is zeroed, so the screen-width limit
            // below subtracts nothing.
            Rect rect = AppCompatSpinner.o_2(spinner);
            AppCompatSpinner.o_2(spinner).right = 0;
            rect.left = 0;
        }

        int spinnerPaddingLeft = spinner.getPaddingLeft();
        int spinnerPaddingRight = spinner.getPaddingRight();
        int spinnerWidth = spinner.getWidth();
        int contentWidth;
        // -2: wrap content, -1: match parent
        if (AppCompatSpinner.o(spinner) == -2) {
            contentWidth = spinner.o((SpinnerAdapter) this.adapter, this.getBackground());
            // For example, a 1080 px screen with 16 px padding on each side caps the width at
            // 1048.
            int contentWidthLimit = spinner.getContext().getResources().getDisplayMetrics().widthPixels - AppCompatSpinner.o_2(spinner).left - AppCompatSpinner.o_2(spinner).right;
            if (contentWidth > contentWidthLimit) {
                contentWidth = contentWidthLimit;
            }

            // The width is never narrower than the spinner's inner width; a 600 px spinner with 20
            // px padding on each side yields at least 560.
            this.setContentWidth(Math.max(contentWidth, spinnerWidth - spinnerPaddingLeft - spinnerPaddingRight));
        } else if (AppCompatSpinner.o(spinner) == -1) {
            this.setContentWidth(spinnerWidth - spinnerPaddingLeft - spinnerPaddingRight);
        } else {
            this.setContentWidth(AppCompatSpinner.o(spinner));
        }

        if (LayoutUtils.isRtl(spinner)) {
            // In RTL, the popup's right edge lines up with the spinner's inner right edge.
            hOffset += spinnerWidth - spinnerPaddingRight - this.getWidth();
        } else {
            hOffset += spinnerPaddingLeft;
        }

        this.setHorizontalOffset(hOffset);
    }
}
