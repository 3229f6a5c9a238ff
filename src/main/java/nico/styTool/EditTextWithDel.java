/*
 * Edit text with a clear icon on its right side. The icon is given 22x23 dp bounds while there is
 * text and zero bounds when empty. A ClearIconTextWatcher is attached at construction, and an
 * ACTION_UP inside the icon's strip empties the field.
 */
package nico.styTool;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

import unnamed.ClearIconTextWatcher;

public class EditTextWithDel extends AppCompatEditText {
    private Drawable clearIcon;
    /**
     * Static, so each newly built instance replaces the Context that initView and dpToPx use for
     * all instances; dpToPx needs at least one instance to have been constructed.
     */
    private static Context appContext;

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        EditTextWithDel.appContext = context;
        initView();
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        EditTextWithDel.appContext = context;
        initView();
    }

    public EditTextWithDel(Context context) {
        super(context);
        EditTextWithDel.appContext = context;
        initView();
    }

    private void initView() {
        clearIcon = appContext.getResources().getDrawable(R.drawable.fi);
        updateClearIcon();
        addTextChangedListener(new ClearIconTextWatcher(this));
    }

    /**
     * Adds 0.5 before the cast to round to the nearest pixel: 22 dp at density 2.75 is 60.5, plus
     * 0.5 gives 61 px.
     */
    public static int dpToPx(final float dpValue) {
        final float scale = appContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }


    /**
     * Zero bounds make the icon take no room and stay invisible while it remains the right
     * compound drawable.
     */
    public void updateClearIcon() {
        if (length() <= 0) {
            clearIcon.setBounds(0, 0, 0, 0);
            setCompoundDrawables(null, null, clearIcon, null);
        } else {
            clearIcon.setBounds(0, 0, dpToPx(22), dpToPx(23));
        }
        setCompoundDrawables(null, null, clearIcon, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (null != clearIcon) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Raw coordinates are screen based, the same space as the global visible rect they
                // are tested against.
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                // The hit strip runs from the right edge leftward by the icon's intrinsic width
                // plus 22 dp, over the view's full visible height.
                Rect rect = new Rect();
                getGlobalVisibleRect(rect);
                rect.left = rect.right - clearIcon.getIntrinsicWidth() - dpToPx(22);//确保点击区域包裹X号图片
                if (rect.contains(x, y)) {
                    setText("");
                }
            }
        }
        // The event still reaches the superclass, so normal touch handling runs after the text is
        // cleared.
        return super.onTouchEvent(event);
    }
}
