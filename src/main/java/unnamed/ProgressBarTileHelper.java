/*
 * Rebuilds the drawables a progress bar reads from XML so that bitmap images are drawn as
 * horizontally repeating tiles inside a rounded shape. loadFromAttributes reads the indeterminate
 * and progress drawables and passes them to tileAnimation and tileDrawable. These recurse through
 * wrappers, layer lists and animation frames, and replace each bitmap with a shader-filled shape.
 * The first bitmap found is kept for getTileBitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.widget.ProgressBar;

class ProgressBarTileHelper {
    /**
     * The order matters: getDrawableIfKnown(0) reads the indeterminate drawable and
     * getDrawableIfKnown(1) reads the progress drawable.
     */
    private static final int[] PROGRESS_ATTRS = {
            android.R.attr.indeterminateDrawable,
            android.R.attr.progressDrawable
    };
    /**
     * Set once by the first bitmap tileDrawable meets; later bitmaps do not replace it.
     */
    private Bitmap tileBitmap;
    private final ProgressBar progressBar;

    ProgressBarTileHelper(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * Only an AnimationDrawable is rebuilt; any other drawable is returned as it is. Each frame is
     * tiled with the clip flag on, and level 10000, the maximum drawable level, shows the whole
     * clipped frame.
     */
    private Drawable tileAnimation(Drawable drawable) {
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable ad = (AnimationDrawable) drawable;
            int N = ad.getNumberOfFrames();
            AnimationDrawable newBg = new AnimationDrawable();
            // Copies the one-shot setting and each frame's duration so the rebuilt animation plays
            // like the source.
            newBg.setOneShot(ad.isOneShot());
            for (int i = 0; i < N; i++) {
                Drawable frame = tileDrawable(ad.getFrame(i), true);
                frame.setLevel(10000);
                newBg.addFrame(frame, ad.getDuration(i));
            }
            newBg.setLevel(10000);
            drawable = newBg;
        }
        return drawable;
    }

    /**
     * Returns a replacement for the drawable. When dontMutate is true, a tiled bitmap is
     * additionally wrapped in a ClipDrawable so its level controls how much is shown.
     */
    private Drawable tileDrawable(Drawable drawable, boolean dontMutate) {
        if (drawable instanceof WrappedDrawable) {
            WrappedDrawable ddWrapper = (WrappedDrawable) drawable;
            Drawable wrappedDrawable = ddWrapper.getWrappedDrawable();
            if (wrappedDrawable != null) {
                // A wrapper is updated in place with its tiled inner drawable, and the same
                // wrapper object is returned.
                ddWrapper.setWrappedDrawable(tileDrawable(wrappedDrawable, dontMutate));
            }
        } else {
            if (drawable instanceof LayerDrawable) {
                LayerDrawable background = (LayerDrawable) drawable;
                int N = background.getNumberOfLayers();
                Drawable[] outDrawables = new Drawable[N];

                for (int i = 0; i < N; i++) {
                    int id = background.getId(i);
                    // Only the progress and secondaryProgress layers are clipped, so their level
                    // reveals progress while other layers, such as the track, are drawn in full.
                    outDrawables[i] = tileDrawable(background.getDrawable(i),
                            (id == android.R.id.progress) || (id == android.R.id.secondaryProgress));
                }
                LayerDrawable newBg = new LayerDrawable(outDrawables);

                // Copies the layer ids onto the new LayerDrawable so the progress bar can still
                // find its progress layers by id.
                for (int i = 0; i < N; i++) newBg.setId(i, background.getId(i));
                return newBg;
            }
            if ((drawable instanceof BitmapDrawable)) {
                BitmapDrawable bitmap = (BitmapDrawable) drawable;
                final Bitmap sampleTile = bitmap.getBitmap();
                if (tileBitmap == null)
                    tileBitmap = sampleTile;
                ShapeDrawable shapeDrawable = new ShapeDrawable(createTileShape());
                // REPEAT tiles the bitmap across the width, while CLAMP stretches its edge pixels
                // vertically instead of repeating them.
                BitmapShader bitmapShader = new BitmapShader(sampleTile, Shader.TileMode.REPEAT,
                        Shader.TileMode.CLAMP);
                shapeDrawable.getPaint().setShader(bitmapShader);
                // Carries over the source bitmap's color filter so any tint on it is kept.
                shapeDrawable.getPaint().setColorFilter(bitmap.getPaint()
                        .getColorFilter());
                if (dontMutate) {
                    // Wraps the shape so the drawable level sets how much of the tile is visible.
                    return new ClipDrawable(shapeDrawable, 3, 1);
                }
                drawable = shapeDrawable;
            }
        }
        return drawable;
    }

    /**
     * RoundRectShape takes eight outer radii as x and y pairs for the four corners, so every
     * corner is rounded by 5 and there is no inner cutout.
     */
    private Shape createTileShape() {
        float[] a = new float[8];
        a[0] = 5.0F;
        a[1] = 5.0F;
        a[2] = 5.0F;
        a[3] = 5.0F;
        a[4] = 5.0F;
        a[5] = 5.0F;
        a[6] = 5.0F;
        a[7] = 5.0F;
        return new RoundRectShape(a, null, null);
    }

    Bitmap getTileBitmap() {
        return tileBitmap;
    }

    /**
     * Drawables are read by index from PROGRESS_ATTRS; the styled attributes are recycled after
     * both have been replaced.
     */
    void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        StyledAttributes a = StyledAttributes.obtain(progressBar.getContext(), attrs, PROGRESS_ATTRS, defStyleAttr, 0);
        Drawable indeterminateDrawable = a.getDrawableIfKnown(0);
        if (indeterminateDrawable != null) {
            progressBar.setIndeterminateDrawable(tileAnimation(indeterminateDrawable));
        }
        Drawable progressDrawable = a.getDrawableIfKnown(1);
        if (progressDrawable != null) {
            // The top-level progress drawable is not clipped itself; inside a layer list each
            // child decides by its id.
            progressBar.setProgressDrawable(tileDrawable(progressDrawable, false));
        }
        a.recycle();
    }
}
