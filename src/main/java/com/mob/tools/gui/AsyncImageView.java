/*
 * An ImageView that shows the bitmap for a URL, taken from BitmapCache2 when cached or else
 * requested through BitmapCache2.enqueueRequest with this view as the callback. onBitmapLoaded
 * drops results whose URL no longer matches, can center-crop to the view's aspect ratio, and posts
 * a message with a random delay under 300 ms. handleMessage then shows the bitmap, or else the
 * first available fallback: placeholder resource, placeholder bitmap, error bitmap, error
 * resource. onDraw clips to rounded corners only while a loaded bitmap is held in currentBitmap.
 */
package com.mob.tools.gui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.Random;

import unnamed.BitmapCache2;
import unnamed.BitmapCallback;
import unnamed.BitmapCropper;
import unnamed.CacheKey;
import unnamed.MessageDelayer;
import unnamed.MobLogger;

/**异步加载图片的ImageView*/
public class AsyncImageView extends ImageView implements Handler.Callback, BitmapCallback {
	/**
	 * Shared by all instances; supplies the random delay that staggers when results are shown.
	 */
	private static final Random random = new Random();
	private int resId;
	private String url;
	private boolean loaded;
	private int placeholderResId = 0;
	private Bitmap placeholderBitmap = null;
	private Bitmap errorBitmap;
	/**
	 * Set just before a request is queued; both callbacks return early while it is null or
	 * cleared.
	 */
	private WeakReference<AsyncImageView> viewRef = null;
	private boolean cacheEnabled = true;
	private boolean networkEnabled = true;
	private long timeoutMillis = 0;
	private int desiredWidth = 0;
	private int desiredHeight = 0;
	private long maxFileSize = 0;
	private int sampleSize = 0;
	private boolean scaleToCropCenter;
	private float[] radii;
	private Path roundPath;
	private Bitmap currentBitmap;

	public AsyncImageView(Context context) {
		super(context);
		init(context);
	}

	public AsyncImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public AsyncImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/** 请求位图时用到的详细参数 */
	private CacheKey getBitmapDesiredOptions() {
		// With no usable size, no file-size limit of at least 10240 and no sample size, no options
		// are sent. For example, 0x0 with both limits 0 gives null. Otherwise maxFileSize travels
		// in timestamp and sampleSize in quality.
		if ((desiredWidth <= 1 || desiredHeight <= 1) && maxFileSize < 10240 && sampleSize < 1) {
			return null;
		}

		CacheKey ret = new CacheKey();
		ret.width = desiredWidth;
		ret.height = desiredHeight;
		ret.timestamp = maxFileSize;
		ret.quality = sampleSize;
		return ret;
	}

	/**
	 * Tries the laid-out size first, then the layout params, then an unconstrained measure.
	 */
	private int[] getSize() {
		int width = getWidth();
		int height = getHeight();
		if (width == 0 || height == 0) {
			ViewGroup.LayoutParams lp = getLayoutParams();
			if (lp != null) {
				width = lp.width;
				height = lp.height;
			}
		}

		if (width == 0 || height == 0) {
			measure(0, 0);
			width = getMeasuredWidth();
			height = getMeasuredHeight();
		}

		return new int[]{width, height};
	}

	/** 按控件的宽高比居中裁剪位图 */
	private Bitmap cropToAspect(Bitmap src) {
		float srcw = src.getWidth();
		float srch = src.getHeight();
		if (srcw == 0 || srch == 0) {
			return src;
		}
		int[] size = getSize();
		if (size[0] == 0 || size[1] == 0) {
			return src;
		} else {
			float dstw = size[0];
			float dsth = size[1];
			// Height the source would need to match the view's ratio. For a 400x300 source and a
			// 200x100 view this is 200, below 300, so 50 rows are cut from the top and from the
			// bottom. For a 100x100 view it is 400, so dstScaleW is 300 and 50 columns are cut
			// from each side.
			float dstScaleH = (srcw * dsth) / dstw;
			if (dstScaleH == srch) {
				return src;
			} else {
				int cropLeft = 0, cropRight = 0;
				int cropTop = 0, cropBottom = 0;
				if (dstScaleH < srch) {
					cropTop = (int) ((srch - dstScaleH) / 2);
					cropBottom = cropTop;
				} else {
					float dstScaleW = (dstw * srch) / dsth;
					cropLeft = (int) ((srcw - dstScaleW) / 2);
					cropRight = cropLeft;
				}
				// If cropping throws, the warning is logged and the uncropped bitmap is used.
				try {
					return BitmapCropper.crop(src, cropLeft, cropTop, cropRight, cropBottom);
				} catch (Throwable t) {
					MobLogger.getInstance().w(t);
					return src;
				}
			}
		}
	}

	private void init(Context context) {
		// The layout editor gets a black background and skips the cache-directory setup.
		if (isInEditMode()) {
			setBackgroundColor(0xff000000);
			return;
		}

		BitmapCache2.initCacheDir(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		final Drawable drawable = getDrawable();
		if (drawable == null) {
			return;
		}

		if (drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0) {
			return;     // nothing to draw (empty bounds)
		}

		Matrix mMatrix = getImageMatrix();
		int mPaddingLeft = getPaddingLeft();
		int mPaddingTop = getPaddingTop();
		int saveCount = canvas.getSaveCount();
		canvas.save();
		// A loaded bitmap is drawn with the image matrix under the rounded clip. Any other
		// drawable follows the padding and crop-to-padding handling below.
		if (currentBitmap != null) {
			clipToRoundRect(canvas);
			canvas.drawBitmap(currentBitmap, mMatrix, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG));
		} else {
			if (mMatrix != null || mPaddingLeft != 0 || mPaddingTop != 0) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && getCropToPadding()) {
					int scrollX = getScrollX();
					int scrollY = getScrollY();
					canvas.clipRect(scrollX + mPaddingLeft, scrollY + mPaddingTop,
							scrollX + getRight() - getLeft() - getPaddingRight(),
							scrollY + getBottom() - getTop() - getPaddingBottom());
				}
				canvas.translate(mPaddingLeft, mPaddingTop);
				if (mMatrix != null) {
					canvas.concat(mMatrix);
				}
			}
			drawable.draw(canvas);
		}
		canvas.restoreToCount(saveCount);
	}

	@Override
	public void setPadding(int left, int top, int right, int bottom) {
		// 不处理padding，所有关于padding的设置都忽略
	}

	private void clipToRoundRect(Canvas canvas) {
		if (radii == null) {
			return;
		}

		// The path is built once from the size at the first clipped draw. Later size or radii
		// changes do not rebuild it.
		if (roundPath == null) {
			int width = getWidth();
			int height = getHeight();
			roundPath = new Path();
			RectF rectF = new RectF(0, 0, width, height);
			roundPath.addRoundRect(rectF, radii, Path.Direction.CW);
		}
		canvas.clipPath(roundPath);
	}

	/**
	 * 设置四个角的圆角半径
	 */
	public void setRadii(float lt, float rt, float rb, float lb) {
		// Path.addRoundRect takes an x/y radius pair per corner, clockwise from top-left.
		radii = new float[]{lt, lt, rt, rt, rb, rb, lb, lb};
	}

	/**
	 * 设置圆角的半径
	 */
	public void setRound(float radius) {
		setRadii(radius, radius, radius, radius);
	}

	/**
	 * 加载网络图片
	 * @param url 网络图片的地址
	 * @param errRes 加载中及加载失败时占位用的图片资源
	 */
	public void loadImage(String url, int errRes) {
		loadImageWithPlaceholder(url, errRes, 0);
	}

	/**
	 * 加载网络图片
	 * @param url 网络图片的地址
	 * @param errRes 加载中及加载失败时占位用的图片资源
	 * @param placeholderRes 地址为空或加载失败时优先使用的图片资源
	 */
	public void loadImageWithPlaceholder(String url, int errRes, int placeholderRes) {
		// A repeat call for an already loaded URL does nothing while the cache or network is
		// enabled.
		if ((cacheEnabled || networkEnabled) && loaded && !TextUtils.isEmpty(url) && url.equals(this.url)) {
			return;
		}
		loaded = false;

		this.url = url;
		// Cleared so onDraw draws the drawable path until a new bitmap arrives.
		currentBitmap = null;
		this.resId = errRes;
		placeholderResId = placeholderRes;
		if (TextUtils.isEmpty(url)) {
			// An empty URL shows the placeholder if one is given, else errRes, and queues no
			// request.
			setImageResource(placeholderRes != 0? placeholderRes: errRes);
			return;
		}

		CacheKey cacheKey = getBitmapDesiredOptions();
		if (cacheEnabled) {
			// A cache hit is shown at once and marked loaded, so no callback follows.
			Bitmap bm = BitmapCache2.getBitmap(url, cacheKey);
			if (bm != null && !bm.isRecycled()) {
				setBitmap(bm);
				loaded = true;
				return;
			}
		}

		// errRes is shown while the request is pending.
		if (errRes > 0) {
			setImageResource(errRes);
		}

		if (viewRef == null || viewRef.get() == null) {
			viewRef = new WeakReference<AsyncImageView>(this);
		}
		BitmapCache2.enqueueRequest(url, cacheKey, cacheEnabled, networkEnabled, timeoutMillis, this);
	}

	/** 位图加载完毕的回调 */
	@Override
	public void onBitmapLoaded(String url, Bitmap bitmap) {
		if (viewRef == null) {
			return;
		}

		final AsyncImageView asyncImage = viewRef.get();
		if (asyncImage == null) {
			return;
		}

		// A result for a URL other than the current one becomes null, so handleMessage shows a
		// fallback instead.
		if (url == null || url.trim().length() <= 0 || !url.equals(this.url)) {
			bitmap = null;
		}

		// Cropping runs on the callback's thread before the result is posted.
		if (bitmap != null && scaleToCropCenter) {
			bitmap = cropToAspect(bitmap);
		}

		Message msg = new Message();
		msg.what = 1;
		msg.obj = new Object[]{url, bitmap};
		MessageDelayer.delay(msg, random.nextInt(300), this);
	}

	/** 消息回调，实现位图显示 */
	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what != 1 || viewRef == null) {
			return false;
		}

		final AsyncImageView asyncImage = viewRef.get();
		if (asyncImage == null) {
			return false;
		}

		try {
			Object retUrl = ((Object[]) msg.obj)[0];
			Object retBmp = ((Object[]) msg.obj)[1];
			// The URL is compared again because a newer load may have started during the delay.
			if (retBmp != null && retUrl != null && retUrl.equals(url)) {
				currentBitmap = (Bitmap) retBmp;
				asyncImage.setImageBitmap(currentBitmap);
				loaded = true;
			} else if (placeholderResId > 0) {
				asyncImage.setImageResource(placeholderResId);
			} else if (placeholderBitmap != null && !placeholderBitmap.isRecycled()) {
				asyncImage.setImageBitmap(placeholderBitmap);
			} else if (errorBitmap != null && !errorBitmap.isRecycled()) {
				asyncImage.setImageBitmap(errorBitmap);
			} else {
				asyncImage.setImageResource(resId);
			}
		} catch (Throwable t) {
			MobLogger.getInstance().d(t);
		}

		// Always reports the message as unhandled.
		return false;
	}

	public void setBitmap(Bitmap bm) {
		// Bitmaps set directly also get the center crop when it is enabled.
		if (scaleToCropCenter) {
			bm = cropToAspect(bm);
		}
		setImageBitmap(bm);
		currentBitmap = bm;
	}

	/** 设置是否启用裁剪居中模式 */
	public void setScaleToCropCenter(boolean enable) {
		scaleToCropCenter = enable;
	}

}
