/*
 * A change-bounds transition: it records each target view's layout bounds and parent, plus its
 * window position and clip when those options are on, at the start and end of a scene change.
 * createAnimator compares the two captures and builds one of several path-driven animators over
 * the view's edges, position or clip. When the view has moved to a parent that fails the window
 * check, it animates a bitmap snapshot across the scene root's overlay instead. The fields
 * tempLocation, resizeClip and includeWindowPosition are shared by the capture and animate steps.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

public class ChangeBoundsTransition extends ActionHandler {

   static private final String PROPNAME_BOUNDS = "android:changeBounds:bounds";
   static private final String PROPNAME_CLIP = "android:changeBounds:clip";
   static private final String PROPNAME_PARENT = "android:changeBounds:parent";
   static private final String PROPNAME_WINDOW_X = "android:changeBounds"
         + ":windowX";
   static private final String PROPNAME_WINDOW_Y = "android:changeBounds"
         + ":windowY";

   /**
    * Keys this transition writes into each TransitionValues map, returned by
    * getTransitionProperties.
    */
   static private final String[] sTransitionProperties = {
         PROPNAME_BOUNDS,
         PROPNAME_CLIP,
         PROPNAME_PARENT,
         PROPNAME_WINDOW_X,
         PROPNAME_WINDOW_Y
   };

   private static final Property<Drawable, PointF> DRAWABLE_ORIGIN_PROPERTY =
         new DrawablePositionProperty(PointF.class, "boundsOrigin");

   private static final Property<ViewBounds, PointF> TOP_LEFT_PROPERTY =
         new TopLeftProperty(PointF.class, "topLeft");
   private static final Property<ViewBounds, PointF> BOTTOM_RIGHT_PROPERTY =
         new BottomRightProperty(PointF.class, "bottomRight");
   private static final Property<View, PointF> BOTTOM_RIGHT_ONLY_PROPERTY =
         new ViewBottomRightProperty(PointF.class, "bottomRight");
   private static final Property<View, PointF> TOP_LEFT_ONLY_PROPERTY =
         new ViewPositionProperty(PointF.class, "topLeft");
   private static final Property<View, PointF> POSITION_PROPERTY =
         new ViewPositionProperty2(PointF.class, "position");

   /**
    * Scratch buffer reused by getLocationInWindow in both capture and animate, so its contents are
    * only valid right after the call that fills it.
    */
   private int[] tempLocation = new int[2];
   /**
    * When true, size changes are shown by animating clipBounds on a view laid out at its larger
    * size, not by moving its edges.
    */
   private boolean resizeClip = false;
   /**
    * When true, window X/Y are captured and parent changes are checked, which allows the snapshot
    * path in createAnimator.
    */
   private boolean includeWindowPosition = false;

   private static RectEvaluator sRectEvaluator = new RectEvaluator();

   /**
    * When window positions are tracked, the end parent must correspond to the start parent;
    * otherwise every target is valid.
    */
   private boolean isValidTarget(View startParent, View endParent) {
      // With window positions off this check always passes, so the snapshot branch in
      // createAnimator is then unreachable.
      if (includeWindowPosition) {
         // Looks up the start parent's own captured values; if they exist, the end parent must be
         // the view they were taken from, else the two parents must be the same object.
         TransitionValues startValues = getTransitionValues(startParent, true);
         if (startValues == null) {
            if (startParent == endParent) {
               return true;
            }
         } else {
            if (endParent == startValues.view) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   private void captureValues(TransitionValues values) {
      View view = values.view;

      // A view that is not laid out and has zero size is skipped, so its map lacks the parent key
      // and createAnimator returns null for it.
      if (!ColorStateHelper.isLaidOut(view) && view.getWidth() == 0
            && view.getHeight() == 0) {
         return;
      }
      // Bounds are in parent coordinates, which is why the parent is stored alongside them.
      values.values.put(PROPNAME_BOUNDS, new Rect(view.getLeft(),
            view.getTop(), view.getRight(), view.getBottom()));
      values.values.put(PROPNAME_PARENT, view.getParent());
      if (includeWindowPosition) {
         // Window coordinates are needed only when the view may change parents, where
         // parent-relative bounds no longer compare.
         view.getLocationInWindow(tempLocation);
         values.values.put(PROPNAME_WINDOW_X, tempLocation[0]);
         values.values.put(PROPNAME_WINDOW_Y, tempLocation[1]);
      }
      if (resizeClip) {
         values.values.put(PROPNAME_CLIP, ColorStateHelper.getClipBounds(view));
      }
   }

   @Override
   public void captureStartValues(TransitionValues transitionValues) {
      captureValues(transitionValues);
   }

   @Override
   public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues,
         TransitionValues endValues) {
      if (startValues == null || endValues == null) {
         return null;
      }
      Map<String, Object> startParentVals = startValues.values;
      Map<String, Object> endParentVals = endValues.values;
      // The parent is absent when captureValues skipped the view, and then nothing is animated.
      ViewGroup startParent = (ViewGroup) startParentVals.get(PROPNAME_PARENT);
      ViewGroup endParent = (ViewGroup) endParentVals.get(PROPNAME_PARENT);
      if (startParent == null || endParent == null) {
         return null;
      }
      final View view = endValues.view;

      if (isValidTarget(startParent, endParent)) {
         Rect startBounds = (Rect) startValues.values.get(PROPNAME_BOUNDS);
         Rect endBounds = (Rect) endValues.values.get(PROPNAME_BOUNDS);
         final int startLeft = startBounds.left;
         final int endLeft = endBounds.left;
         final int startTop = startBounds.top;
         final int endTop = endBounds.top;
         final int startRight = startBounds.right;
         final int endRight = endBounds.right;
         final int startBottom = startBounds.bottom;
         final int endBottom = endBounds.bottom;
         final int startWidth = startRight - startLeft;
         final int startHeight = startBottom - startTop;
         final int endWidth = endRight - endLeft;
         final int endHeight = endBottom - endTop;
         Rect startClip = (Rect) startValues.values.get(PROPNAME_CLIP);
         Rect endClip = (Rect) endValues.values.get(PROPNAME_CLIP);

         // Counts which of top-left, bottom-right and clip changed; e.g. (0,0,100,100) to
         // (50,50,150,150) moves both corners, giving 2. Corner changes count only if the start or
         // end rectangle has nonzero area.
         int numChanges = 0;
         if ((startWidth != 0 && startHeight != 0) ||
               (endWidth != 0 && endHeight != 0)) {
            if (startLeft != endLeft || startTop != endTop) {
               ++numChanges;
            }
            if (startRight != endRight || startBottom != endBottom) {
               ++numChanges;
            }
         }
         // Also counts a clip that appears, disappears or changes; two null clips add nothing.
         if ((startClip != null && !startClip.equals(endClip)) ||
               (startClip == null && endClip != null)) {
            ++numChanges;
         }
         if (numChanges > 0) {
            Animator anim = null;
            if (!resizeClip) {
               // The view is put back at its start bounds before animating, because layout has
               // already moved it to the end bounds.
               ViewLayoutHelper.setLeftTopRightBottom(view, startLeft, startTop, startRight, startBottom);
               if (numChanges == 2) {
                  // Equal sizes mean a pure move; in the example above both sizes are 100x100, so
                  // one path over the position is enough.
                  if (startWidth == endWidth && startHeight == endHeight) {
                     Path topLeftPath = getPathMotion().getPath(startLeft, startTop,
                           endLeft, endTop);
                     Animator topLeftAnimator = PathAnimatorHelper.createPathAnimator(view,
                           POSITION_PROPERTY, topLeftPath);
                     anim = topLeftAnimator;
                  } else {
                     // Both corners go through one ViewBounds object so the two animators can
                     // update left/top and right/bottom separately; the listener is handed that
                     // object as well.
                     final ViewBounds viewBounds = new ViewBounds(view);
                     Path topLeftPath = getPathMotion().getPath(startLeft, startTop,
                           endLeft, endTop);
                     ObjectAnimator topLeftAnimator = PathAnimatorHelper.createPathAnimator(viewBounds,
                           TOP_LEFT_PROPERTY, topLeftPath);

                     Path bottomRightPath = getPathMotion().getPath(startRight, startBottom,
                           endRight, endBottom);
                     ObjectAnimator bottomRightAnimator = PathAnimatorHelper.createPathAnimator(viewBounds,
                           BOTTOM_RIGHT_PROPERTY, bottomRightPath);
                     AnimatorSet set = new AnimatorSet();
                     set.playTogether(topLeftAnimator, bottomRightAnimator);
                     anim = set;
                     set.addListener(new ViewBoundsAnimatorListener(this, viewBounds));
                  }
               } else if (startLeft == endLeft && startTop == endTop) {
                  Path bottomRight = getPathMotion().getPath(startRight, startBottom,
                        endRight, endBottom);
                  anim = PathAnimatorHelper.createPathAnimator(view,
                        BOTTOM_RIGHT_ONLY_PROPERTY, bottomRight);
               } else {
                  Path topLeftPath = getPathMotion().getPath(startLeft, startTop,
                        endLeft, endTop);
                  anim = PathAnimatorHelper.createPathAnimator(view,
                        TOP_LEFT_ONLY_PROPERTY, topLeftPath);
               }
            } else {
               // Lays the view out at the larger of both sizes from the start corner so the clip
               // can show any part of either state; e.g. 100x50 to 200x80 from (0,0) gives
               // (0,0,200,80).
               ViewLayoutHelper.setLeftTopRightBottom(view, startLeft, startTop,
                     startLeft + Math.max(startWidth, endWidth),
                     startTop + Math.max(startHeight, endHeight));
               ObjectAnimator positionAnimator = null;
               if (startLeft != endLeft || startTop != endTop) {
                  Path topLeftPath = getPathMotion().getPath(startLeft, startTop,
                        endLeft, endTop);
                  positionAnimator = PathAnimatorHelper.createPathAnimator(view, POSITION_PROPERTY,
                        topLeftPath);
               }
               // A missing clip means the whole view, so it is replaced by a rectangle of the
               // matching size before the two are compared.
               if (startClip == null) {
                  startClip = new Rect(0, 0, startWidth, startHeight);
               }
               Rect targetClip = endClip;
               if (targetClip == null) {
                  targetClip = new Rect(0, 0, endWidth, endHeight);
               }
               ObjectAnimator clipAnimator = null;
               // The start clip is applied before animating so the first frame already shows it;
               // no clip animator is made when both rectangles are equal.
               if (!startClip.equals(targetClip)) {
                  ColorStateHelper.setClipBounds(view, startClip);
                  clipAnimator = ObjectAnimator.ofObject(view, "clipBounds",
                        sRectEvaluator, startClip, targetClip);
                  // the listener receives the captured end clip, which may be null
                  clipAnimator.addListener(new AnimationEndListener(this, view, endClip, endLeft, endTop, endRight, endBottom));
               }
               // Either animator may be null here, since neither position nor clip may have
               // changed.
               anim = ViewSnapshot.mergeAnimators(positionAnimator, clipAnimator);
            }
            // Layout in the parent is suppressed while the transition runs so a relayout does not
            // overwrite the animated bounds; the listener receives the parent.
            if (view.getParent() instanceof ViewGroup) {
               final ViewGroup parent = (ViewGroup)view.getParent();
               ViewGroupHelper2.setLayoutSuppressed(parent, true);
               addListener(new ViewGroupTransitionListener(this, parent));
            }
            return anim;
         }
      } else {
         // Reaching here means window positions were captured, because isValidTarget fails only
         // when includeWindowPosition is true.
         int startX = (Integer) startValues.values.get(PROPNAME_WINDOW_X);
         int startY = (Integer) startValues.values.get(PROPNAME_WINDOW_Y);
         int endX = (Integer) endValues.values.get(PROPNAME_WINDOW_X);
         int endY = (Integer) endValues.values.get(PROPNAME_WINDOW_Y);
         if (startX != endX || startY != endY) {
            // The scene root's window location is subtracted below so the path is in overlay
            // coordinates; e.g. view at window x 300 and root at 100 starts at 200.
            sceneRoot.getLocationInWindow(tempLocation);
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                  Bitmap.Config.ARGB_8888);
            // Draws the view into a bitmap the size of its current bounds, which becomes the
            // moving overlay image.
            view.draw(new Canvas(bitmap));
            final BitmapDrawable drawable = new BitmapDrawable(bitmap);
            final float transitionAlpha = ViewLayoutHelper.getTransitionAlpha(view);
            // The real view is hidden by transition alpha while the snapshot moves; the old alpha
            // is saved and passed to the listener along with the overlay, drawable and view.
            ViewLayoutHelper.setTransitionAlpha(view, 0);
            ViewLayoutHelper.getGroupOverlay(sceneRoot).add(drawable);
            Path topLeftPath = getPathMotion().getPath(startX - tempLocation[0], startY - tempLocation[1],
                  endX - tempLocation[0], endY - tempLocation[1]);
            PropertyValuesHolder origin = PathAnimatorFactory.createPropertyValuesHolder(DRAWABLE_ORIGIN_PROPERTY,
                  topLeftPath);
            ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(drawable, origin);
            anim.addListener(new FadeOutListener(this, sceneRoot, drawable, view, transitionAlpha
            ));
            return anim;
         }
      }
      return null;
   }

   @Override
   public void captureEndValues(TransitionValues transitionValues) {
      captureValues(transitionValues);
   }

   @Override
   public String[] getTransitionProperties() {
      return sTransitionProperties;
   }

}
