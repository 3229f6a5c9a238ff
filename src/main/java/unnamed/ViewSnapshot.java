/*
 * Builds an ImageView that copies a target view's current appearance, placed at the target's
 * position inside a snapshot layout. createSnapshot maps the target's bounds through scroll offset
 * and coordinate transforms. drawViewToBitmap then renders the view into a bitmap of at most about
 * a million pixels. mergeAnimators combines two animators, either of which may be null.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 视图快照  类似于截图
 */
class ViewSnapshot {

	/**
	 * 合并两个动画
	 */
	static Animator mergeAnimators(Animator animator1, Animator animator2) {
		// With one animator null the other is returned as is; with both null the result is null.
		if (animator1 == null) {
			return animator2;
		}
		if (animator2 == null) {
			return animator1;
		}
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(animator1, animator2);
		return animatorSet;
	}

	/**
	 * 将布局内容转到画布里
	 */
	private static Bitmap drawViewToBitmap(View view, Matrix matrix,
			RectF viewBounds) {
		final int width = Math.round(viewBounds.width());
		final int height = Math.round(viewBounds.height());
		Bitmap bitmap = null;
		if (width > 0 && height > 0) {
			// Caps the bitmap pixel count; for example, 2048x1024 gives scale 0.5, which yields a
			// 1024x512 bitmap.
			final float scale = Math.min(1f, 1048576f
					/ (width * height));
			// Moves the bounds' top-left to the bitmap origin before scaling; this mutates the
			// caller's matrix.
			matrix.postTranslate(-viewBounds.left, -viewBounds.top);
			matrix.postScale(scale, scale);
			bitmap = Bitmap.createBitmap((int) (width * scale),
					(int) (height * scale), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			canvas.concat(matrix);
			view.draw(canvas);
		}
		// A zero or negative width or height returns null, and no bitmap is allocated.
		return bitmap;
	}

	/**
	 * 创建视图快照
	 */
	static View createSnapshot(ViewGroup snapshotLayout, View targetView,
			View scrollableView) {
		// 获取元素坐标
		Matrix matrix = new Matrix();
		// Starts from the negative scroll offset so that the target's position reflects the
		// container's scrolling.
		matrix.setTranslate(-scrollableView.getScrollX(), -scrollableView
				.getScrollY());
		// 先转换到全局坐标，再转换到snapshotLayout的坐标
		ViewLayoutHelper.transformMatrixToGlobal(targetView, matrix);
		ViewLayoutHelper.transformMatrixToLocal(snapshotLayout, matrix);
		RectF bounds = new RectF(0, 0, targetView.getWidth(), targetView
				.getHeight());
		// Bounds are mapped before drawViewToBitmap changes the matrix, so they stay in
		// snapshotLayout coordinates.
		matrix.mapRect(bounds);
		final int left = Math.round(bounds.left);
		final int top = Math.round(bounds.top);
		final int right = Math.round(bounds.right);
		final int bottom = Math.round(bounds.bottom);
		// 画面等比缩小后 放到imageview里面
		ImageView snapshotImage = new ImageView(targetView.getContext());
		// CENTER_CROP fills the exact laid-out size from the possibly downscaled bitmap.
		snapshotImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
		Bitmap bitmap = drawViewToBitmap(targetView, matrix, bounds);
		if (bitmap != null) {
			snapshotImage.setImageBitmap(bitmap);
		}
		// 设置视图具体宽高
		final int widthSpec = View.MeasureSpec.makeMeasureSpec(right - left,
				View.MeasureSpec.EXACTLY);
		final int heightSpec = View.MeasureSpec.makeMeasureSpec(bottom - top,
				View.MeasureSpec.EXACTLY);
		snapshotImage.measure(widthSpec, heightSpec);
		// Measured and laid out directly at the mapped bounds, so the snapshot covers the target's
		// area even when no bitmap was drawn.
		snapshotImage.layout(left, top, right, bottom);
		return snapshotImage;
	}
}
