/*
 * A RatingBar that rebuilds its indeterminate and progress drawables when the flag e.ooOOOO0O_3 is
 * set. Each bitmap in those drawables becomes a rounded ShapeDrawable that tiles the bitmap.
 * Layer, animation and wrapper drawables are walked recursively. onMeasure then uses the first
 * bitmap met during that walk to set the width to one bitmap per star.
 */
package android.support.v7.widget;

import android.content.Context;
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
import android.support.v4.view.q;
import android.support.v7.internal.widget.e;
import android.support.v7.internal.widget.f;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class Intent extends RatingBar
{
  /**
   * Order matters: index 0 is read as the indeterminate drawable and index 1 as the progress
   * drawable.
   */
  private static final int[] ooOOOO0O_3 = { android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable };
  // First bitmap found among the drawables; its width sizes the bar
  private Bitmap ooOOOO0o;

  public Intent(Context context, AttributeSet attrs)
  {
    this(context, attrs, android.support.v7.ooOOOO0O.ooOOOO0O.ooOOOO0O_2.ratingBarStyle);
  }

  public Intent(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    // With the flag false, the drawables set by RatingBar itself are kept untouched and no bitmap
    // is recorded, so onMeasure keeps the default width.
    if (e.ooOOOO0O_3)
    {
      f typedArray = f.ooOOOO0O(getContext(), attrs, ooOOOO0O_3, defStyleAttr, 0);
      Drawable indeterminateDrawable = typedArray.ooOOOO0o(0);
      if (indeterminateDrawable != null)
        setIndeterminateDrawable(ooOOOO0O(indeterminateDrawable));
      Drawable progressDrawable = typedArray.ooOOOO0o(1);
      if (progressDrawable != null)
        setProgressDrawable(ooOOOO0O(progressDrawable, false));
      typedArray.ooOOOO0o();
    }
  }

  private Shape getDrawableShape()
  {
    // Eight values give an x and a y radius for each of the four corners, so every corner is
    // rounded by 5 px.
    float[] radii = new float[8];
    radii[0] = 5.0F;
    radii[1] = 5.0F;
    radii[2] = 5.0F;
    radii[3] = 5.0F;
    radii[4] = 5.0F;
    radii[5] = 5.0F;
    radii[6] = 5.0F;
    radii[7] = 5.0F;
    return new RoundRectShape(radii, null, null);
  }

  private Drawable ooOOOO0O(Drawable drawable)
  {
    // Each frame is tiled with clipping on, and frame and animation are set to level 10000, the
    // maximum drawable level, so a ClipDrawable frame shows its full width.
    if ((drawable instanceof AnimationDrawable))
    {
      AnimationDrawable source = (AnimationDrawable)drawable;
      int frameCount = source.getNumberOfFrames();
      AnimationDrawable tiled = new AnimationDrawable();
      tiled.setOneShot(source.isOneShot());
      for (int i = 0; i < frameCount; i++)
      {
        Drawable frame = ooOOOO0O(source.getFrame(i), true);
        frame.setLevel(10000);
        tiled.addFrame(frame, source.getDuration(i));
      }
      tiled.setLevel(10000);
      drawable = tiled;
    }
    return drawable;
  }

  private Drawable ooOOOO0O(Drawable drawable, boolean clip)
  {
    // A wrapper keeps its identity: only its inner drawable is replaced, and the wrapper itself is
    // returned through the final return.
    if ((drawable instanceof android.support.v4.ooOOOO0O.ooOOOO0O.u9359u6828u79f7))
    {
      // Tile the wrapped drawable and put it back into its wrapper
      Drawable wrapped = ((android.support.v4.ooOOOO0O.ooOOOO0O.u9359u6828u79f7)drawable).ooOOOO0O();
      if (wrapped != null)
      {
        Drawable tiled = ooOOOO0O(wrapped, clip);
        ((android.support.v4.ooOOOO0O.ooOOOO0O.u9359u6828u79f7)drawable).ooOOOO0O(tiled);
      }
    }
    else if ((drawable instanceof LayerDrawable))
    {
      LayerDrawable source = (LayerDrawable)drawable;
      int layerCount = source.getNumberOfLayers();
      Drawable[] layers = new Drawable[layerCount];
      for (int i = 0; i < layerCount; i++)
      {
        int id = source.getId(i);
        // Only the progress and secondaryProgress layers are clipped, so their level controls how
        // many stars appear filled, while the background layer is drawn in full.
        layers[i] = ooOOOO0O(source.getDrawable(i), (id == android.R.id.progress) || (id == android.R.id.secondaryProgress));
      }
      LayerDrawable result = new LayerDrawable(layers);
      int k = 0;
      while (k < layerCount)
      {
        // Ids are copied onto the new layers so that layers can still be found by
        // android.R.id.progress and secondaryProgress.
        result.setId(k, source.getId(k));
        k++;
      }
      return result;
    }
    else if ((drawable instanceof BitmapDrawable))
    {
      Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
      // Only the first bitmap found is kept, so with several layers the earliest one visited sets
      // the measured width.
      if (this.ooOOOO0o == null)
        this.ooOOOO0o = bitmap;
      ShapeDrawable shapeDrawable = new ShapeDrawable(getDrawableShape());
      // REPEAT repeats the bitmap along x, one image per star, while CLAMP stretches the edge
      // pixels vertically instead of repeating.
      BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
      shapeDrawable.getPaint().setShader(shader);
      // Progress layers are clipped horizontally from the left
      return clip ? new ClipDrawable(shapeDrawable, 3, 1) : shapeDrawable;
    }
    // Drawables of any other type are returned as they came.
    return drawable;
  }

  @Override
  protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // For example, a 24 px bitmap with 5 stars asks for 120 px. That width goes to q.ooOOOO0O
    // along with widthMeasureSpec, and the height measured by super is kept.
    if (this.ooOOOO0o != null)
      setMeasuredDimension(q.ooOOOO0O(this.ooOOOO0o.getWidth() * getNumStars(), widthMeasureSpec, 0), getMeasuredHeight());
  }
}
