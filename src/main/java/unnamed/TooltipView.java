/*
 * Draws a speech-bubble tooltip: a FrameLayout holding a text or custom view, with an arrow on the
 * side chosen by position. showAt records the anchor and lets adjustToBounds narrow or shift the
 * bubble to fit the decor width. It then either calls updateBubble at once or hands the adjusted
 * rect to a PreDrawLayoutListener. updateBubble translates the view beside the anchor, rebuilds
 * the bubble path, runs the show animation and arms auto-hide and tap-to-hide. onDraw fills the
 * cached path, which is also rebuilt on every size change.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TooltipView extends FrameLayout {

	private Path path;
	/**
	 * Half the arrow's base, since the arrow spans centerX ± 15 (a 30 px base). arrowHeight is how
	 * far the tip stands out from the body, and setPosition adds it to the padding on that side.
	 */
	private final int arrowWidth = 15;
	private final int arrowHeight = 15;
	/**
	 * Initial bubble fill, parsed with Color.parseColor from a decoded string; setColor replaces
	 * it and updates fillPaint.
	 */
	private int color = Color.parseColor(StringDecoder.decode(new byte[]{}, ""));
	private Paint fillPaint;
	/**
	 * Side that carries the arrow. TOP puts the bubble below the anchor with the arrow on its top
	 * edge and BOTTOM does the reverse. RIGHT puts the bubble left of the anchor and LEFT puts it
	 * to the right.
	 */
	private AnimationInterpolator position = AnimationInterpolator.TOP;
	private Align align = Align.CENTER;
	private boolean autoHide = true;
	/**
	 * Milliseconds before the auto-hide DismissRunnable runs.
	 */
	private long duration = 4000;
	private TooltipAnimation animation = new FadeTooltipAnimation();
	/**
	 * The unadjusted anchor, kept so the arrow still points at the real anchor centre after
	 * adjustToBounds has shifted the bubble; it stays null until showAt.
	 */
	private Rect anchorRect;
	/**
	 * Each rounded corner's curve spans corner / 2, so 15 px by default.
	 */
	private int corner = 30;
	protected View contentView;
	private int paddingTop = 20;
	private int paddingBottom = 30;
	private int paddingRight = 30;
	private int paddingLeft = 30;
	TooltipHideListener hideListener;
	TooltipShowListener displayListener;
	boolean clickToHide;


	public TooltipView(Context context) {
		super(context);
		// A ViewGroup skips its own onDraw by default, and without this the bubble path would
		// never be filled.
		setWillNotDraw(false);

		contentView = new TextView(context);
		((TextView) contentView).setTextColor(Color.WHITE);
		addView(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		contentView.setPadding(0, 0, 0, 0);

		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setColor(color);
		fillPaint.setStyle(Paint.Style.FILL);
	}

	private Path buildBubblePath(RectF rect, float cornerTopLeft, float cornerTopRight, float cornerBottomRight, float cornerBottomLeft) {
		Path cbpath = new Path();

		// Before showAt there is no anchor, so the path stays empty and onDraw paints nothing.
		if (anchorRect == null) {
			return cbpath;
		}

		if (cornerTopLeft < 0) cornerTopLeft = 0;
		if (cornerTopRight < 0) cornerTopRight = 0;
		if (cornerBottomLeft < 0) cornerBottomLeft = 0;
		if (cornerBottomRight < 0) cornerBottomRight = 0;

		// Only the arrow side is inset by arrowHeight, leaving a strip whose outer edge holds the
		// arrow tip. For example, with 200×100 and TOP, the body spans y 15..100 and the arrow
		// base runs centerX ± 15 at y 15, with the tip at y 0.
		int offsetLeft = position == AnimationInterpolator.LEFT ? arrowHeight : 0;
		int offsetTop = position == AnimationInterpolator.TOP ? arrowHeight : 0;
		int offsetRight = position == AnimationInterpolator.RIGHT ? arrowHeight : 0;
		int offsetBottom = position == AnimationInterpolator.BOTTOM ? arrowHeight : 0;

		float left = rect.left + offsetLeft;
		float top = rect.top + offsetTop;
		float right = rect.right - offsetRight;
		float bottom = rect.bottom - offsetBottom;

		// Converts the anchor centre to this view's local x; getX() includes the translation that
		// setupPosition set.
		float centerX = this.anchorRect.centerX() - getX();

		// Traces the outline clockwise from the top-left, inserting the arrow on its side and a
		// quadratic curve at each corner.
		cbpath.moveTo(left + cornerTopLeft / 2f, top);

		if (position == AnimationInterpolator.TOP) {
			cbpath.lineTo(centerX - arrowWidth, top);
			cbpath.lineTo(centerX, rect.top);
			cbpath.lineTo(centerX + arrowWidth, top);
		}

		cbpath.lineTo(right - cornerTopRight / 2f, top);
		cbpath.quadTo(right, top, right, top + cornerTopRight / 2f);

		if (position == AnimationInterpolator.RIGHT) {
			// The side arrow sits at half the body bottom, which is mid-height because LEFT and
			// RIGHT add no bottom inset.
			cbpath.lineTo(right, bottom / 2f - arrowWidth);
			cbpath.lineTo(rect.right, bottom / 2f);
			cbpath.lineTo(right, bottom / 2f + arrowWidth);
		}

		cbpath.lineTo(right, bottom - cornerBottomRight / 2f);
		cbpath.quadTo(right, bottom, right - cornerBottomRight / 2f, bottom);

		if (position == AnimationInterpolator.BOTTOM) {
			cbpath.lineTo(centerX + arrowWidth, bottom);
			cbpath.lineTo(centerX, rect.bottom);
			cbpath.lineTo(centerX - arrowWidth, bottom);
		}

		cbpath.lineTo(left + cornerBottomLeft / 2f, bottom);
		cbpath.quadTo(left, bottom, left, bottom - cornerBottomLeft / 2f);

		if (position == AnimationInterpolator.LEFT) {
			cbpath.lineTo(left, bottom / 2f + arrowWidth);
			cbpath.lineTo(rect.left, bottom / 2f);
			cbpath.lineTo(left, bottom / 2f - arrowWidth);
		}

		cbpath.lineTo(left, top + cornerTopLeft / 2f);
		cbpath.quadTo(left, top, left + cornerTopLeft / 2f, top);

		cbpath.close();

		return cbpath;
	}

	/**
	 * The translation must come before the path is built, because buildBubblePath reads getX() to
	 * place the arrow.
	 */
	void updateBubble(Rect rect) {
		setupPosition(rect);
		path = buildBubblePath(new RectF(0, 0, getWidth(), getHeight()), corner, corner, corner, corner);

		showAnimated();

		scheduleAutoHide();
	}

	/**
	 * Each call posts a fresh DismissRunnable and, when clickToHide is set, installs a fresh
	 * DismissOnTapListener.
	 */
	protected void scheduleAutoHide() {
		if (clickToHide) {
			setOnClickListener(new DismissOnTapListener(this));
		}

		if (autoHide) {
			postDelayed(new DismissRunnable(this), duration);
		}
	}

	protected void showAnimated() {
		this.animation.animateShow(this, new ShowAnimatorListener(this));
	}

	protected void hideAnimated(Animator.AnimatorListener listener) {
		this.animation.animateHide(this, new HideAnimatorListener(this, listener));
	}

	/**
	 * Calculates the final position based on the anchor rectangle
	 *
	 * @param rect the anchor rect
	 */
	public void showAt(Rect rect, int decorWidth) {

		// Two copies are kept: anchorRect for aiming the arrow, and r, which adjustToBounds may
		// move.
		anchorRect = new Rect(rect);
		Rect r = new Rect(rect);

		boolean beyondBounds = adjustToBounds(r, decorWidth);

		if (beyondBounds) {
			// The view needs measure & layout again to take new width and height
			getViewTreeObserver().addOnPreDrawListener(new PreDrawLayoutListener(this, r));
		} else {
			updateBubble(r);
		}
	}

	/**
	 * Returns true when the width was reduced or rect was shifted; padding keeps a 30 px gap from
	 * the screen edge.
	 */
	public boolean adjustToBounds(Rect rect, int decorWidth) {
		boolean resized = false;
		ViewGroup.LayoutParams params = getLayoutParams();
		int padding = 30;

		// The bubble sits left of the anchor, so it must fit within rect.left; for example, anchor
		// x 120 and width 200 give width 90.
		if (position == AnimationInterpolator.RIGHT && getWidth() > rect.left) {
			params.width = rect.left - padding;
			resized = true;
		} else if (position == AnimationInterpolator.LEFT && getWidth() + rect.right > decorWidth) {
			// The bubble sits right of the anchor; for example, decorWidth 1080 and rect.right 900
			// give 1080 - 900 - 30 = 150.
			params.width = decorWidth - rect.right - padding;
			resized = true;
		} else if ((position == AnimationInterpolator.BOTTOM || position == AnimationInterpolator.TOP)) {

			// Half the amount by which the bubble is wider than the anchor, which is how far a
			// centred bubble overhangs each side.
			float left = (this.getWidth() - rect.width()) / 2f;
			float right = rect.right + (this.getWidth() - rect.width()) / 2f;

			// Example: decorWidth 1080, anchor 1000..1060 and width 200 give an overhang of 70 and
			// a right edge of 1130. beyond is then 80, so the rect becomes 920..980. The compound
			// assignment truncates the float to int.
			if (right > decorWidth) {
				float beyond = rect.right + (this.getWidth() - rect.width()) / 2f - decorWidth + padding;
				rect.left -= beyond;
				rect.right -= beyond;
				resized = true;
			} else if (rect.left - left < 0) {
				// Mirrors the right case, moving rect right so that the bubble's left edge lands
				// 30 px inside x 0.
				float beyond = 0 - (rect.left - (this.getWidth() - rect.width()) / 2f) + padding;
				rect.left += beyond;
				rect.right += beyond;
				resized = true;
			}

		}

		// Applied even when nothing changed, and setting layout params requests a new layout.
		setLayoutParams(params);
		postInvalidate();

		return resized;
	}

	/**
	 * Hides the tooltip with the hide animation
	 */
	public void hide() {
		// Runs the configured hide animation with a RemoveViewListener, which hideAnimated wraps
		// in a HideAnimatorListener.
		hideAnimated(new RemoveViewListener(this));
	}


	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (path != null) {
			canvas.drawPath(path, fillPaint);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// The path depends on width and height, so it is rebuilt for each new size.
		path = buildBubblePath(new RectF(0, 0, w, h), corner, corner, corner, corner);
	}

	public void setAlign(Align align) {
		this.align = align;
		postInvalidate();
	}

	public void setAutoHide(boolean autoHide) {
		this.autoHide = autoHide;
	}

	public void setClickToHide(boolean clickToHide) {
		this.clickToHide = clickToHide;
	}

	public void setColor(int color) {
		this.color = color;
		fillPaint.setColor(color);
		postInvalidate();
	}

	public void setCorner(int corner) {
		// The path is not rebuilt here; the new corner appears after the next size change or
		// updateBubble.
		this.corner = corner;
	}

	/**
	 * Set a custom View inside the bubble
	 *
	 * @param view
	 */
	public void setCustomView(View view) {
		// The new view is added with wrap_content size. The text setters below then only
		// invalidate unless this view is a TextView.
		removeView(contentView);

		contentView = view;

		addView(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	/**
	 * Get notified when the popup is displayed
	 *
	 * @param displayListener
	 */
	public void setListenerDisplay(TooltipShowListener displayListener) {
		this.displayListener = displayListener;
	}

	/**
	 * Get notified when the popup is hidden
	 *
	 * @param hideListener
	 */
	public void setListenerHide(TooltipHideListener hideListener) {
		this.hideListener = hideListener;
	}



	/**
	 * Set the popup position
	 *
	 * @param position {@link AnimationInterpolator}
	 */
	public void setPosition(AnimationInterpolator position) {
		this.position = position;

		switch (position) {
			case BOTTOM:
				// Extra arrowHeight padding on the arrow side keeps the content off the strip that
				// buildBubblePath reserves for the arrow.
				setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + arrowHeight);
				break;
			case TOP:
				setPadding(paddingLeft, paddingTop + arrowHeight, paddingRight, paddingBottom);
				break;
			case LEFT:
				setPadding(paddingLeft + arrowHeight, paddingTop, paddingRight, paddingBottom);
				break;
			case RIGHT:
				setPadding(paddingLeft, paddingTop, paddingRight + arrowHeight, paddingBottom);
				break;
		}

		postInvalidate();
	}

	/**
	 * Set the text for the TextView
	 *
	 * @param text
	 */
	public void setText(String text) {
		// The text is parsed as HTML, so markup in it is rendered.
		if (contentView instanceof TextView) {
			((TextView) contentView).setText(Html.fromHtml(text));
		}

		postInvalidate();
	}

	/**
	 * Set the text color for the TextView
	 *
	 * @param color
	 */
	public void setTextColor(int color) {
		if (contentView instanceof TextView) {
			((TextView) contentView).setTextColor(color);
		}

		postInvalidate();
	}

	/**
	 * Set the text gravity in the TextView
	 *
	 * @param gravity (see {@link android.view.Gravity})
	 */
	@SuppressWarnings("WrongConstant")
	public void setTextGravity(int gravity) {
		if (contentView instanceof TextView) {
			((TextView) contentView).setGravity(gravity);
		}

		postInvalidate();
	}

	/**
	 * Set the typeface for the TextView
	 *
	 * @param typeface
	 */
	public void setTextTypeFace(Typeface typeface) {
		if (contentView instanceof TextView) {
			((TextView) contentView).setTypeface(typeface);
		}

		postInvalidate();
	}

	/**
	 * Set a custom tooltip animation
	 *
	 * @param animation {@link TooltipAnimation}
	 */
	public void  setTooltipAnimation(TooltipAnimation animation) {
		this.animation = animation;
	}

	/**
	 * Centres the bubble along r when align is CENTER; any other align leaves the offset at 0.
	 */
	public void setupPosition(Rect r) {
		int left = 0;
		int top = 0;

		if (position == AnimationInterpolator.RIGHT || position == AnimationInterpolator.LEFT) {
			int height = getHeight();
			int rHeight = r.height();

			int max = Math.max(rHeight, height);
			int min = Math.min(rHeight, height);


			switch (align) {
				case CENTER:
					// Equals -(max - min) / 2. For example, anchor height 40 and bubble height 100
					// give top = -30, so the bubble's centre lands at r.top + 20, the anchor's
					// centre.
					top = (int) ((-1f * max / 2f) + min / 2f);
					break;
			}

			if (position == AnimationInterpolator.RIGHT) {
				setTranslationY(r.top + top);
				left = r.left - getWidth();
			} else {
				setTranslationY(r.top + top);
				left = r.right;
			}
		} else {
			int width = getWidth();
			int rWidth = r.width();

			if (align == Align.CENTER) {
				// For example, r.left 100, anchor width 60 and bubble width 200 give -100 + 30,
				// then +100 = 30, so both centres sit at x 130.
				left = (int) (-1f * width / 2f + rWidth / 2f);
			}

			if (position == AnimationInterpolator.TOP) {//下放
				setTranslationY(r.bottom);
			} else {//上放显示气泡
				setTranslationY(r.top - getHeight());
			}

			left += r.left;
		}

		setTranslationX(left);
	}
}
