/*
 * A PopupWindow that takes its background and overlap-anchor setting from style attributes and
 * keeps the overlap behaviour on all Android versions. On Lollipop and later the flag is handed to
 * PopupCompat, while on older versions it is kept in a field that both showAsDropDown overloads
 * and update read.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

class OverlapPopupWindow extends PopupWindow
{
	private static final boolean isPreLollipop = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;

	public OverlapPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);

		initAttributes(context, attrs, defStyleAttr, defStyleRes);
	}

	// Before Lollipop the overlap is emulated by shifting the y offset by the anchor's height
	private boolean overlapAnchor;

	private void initAttributes(Context context, AttributeSet
			attrs, int defStyle, int defStyleRes)
	{
		final StyledAttributes a = StyledAttributes.obtain(context, attrs,
				Styleable.PopupWindow, defStyle, defStyleRes);

		// Overlap is changed only when the style defines it; otherwise it stays at its default.
		if (a.hasValue(Styleable.PopupWindow_overlapAnchor))
		{
			setOverlapAnchor(a.getBoolean(Styleable.PopupWindow_overlapAnchor, false));
		}

		setBackgroundDrawable(a.getDrawable(Styleable.PopupWindow_android_popupBackground));

		// Recycled only after both the overlap flag and the background have been read.
		a.recycle();
	}

	private void setOverlapAnchor(boolean overlapAnchor)
	{
		if (isPreLollipop)
		{
			this.overlapAnchor = overlapAnchor;
		}
		else
		{
			PopupCompat.setOverlapAnchor(this, overlapAnchor);
		}
	}

	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff)
	{
		if (isPreLollipop && overlapAnchor)
		{
			// Example: with a 48 px tall anchor and a yoff of 0, yoff becomes -48, so the popup's
			// top lines up with the anchor's top instead of its bottom.
			yoff -= anchor.getHeight();
		}

		super.showAsDropDown(anchor, xoff, yoff);
	}

	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff, int gravity)
	{
		if (isPreLollipop && overlapAnchor)
		{
			yoff -= anchor.getHeight();
		}

		super.showAsDropDown(anchor, xoff, yoff, gravity);
	}

	@Override
	public void update(View anchor, int xoff, int yoff, int width, int height)
	{
		if (isPreLollipop && overlapAnchor)
		{
			yoff -= anchor.getHeight();
		}

		super.update(anchor, xoff, yoff, width, height);
	}
}
