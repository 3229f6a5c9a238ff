/*
 * Makes a floating action button draggable inside its parent and snaps it to the left or right
 * edge with a bounce when the finger lifts. ACTION_DOWN caches the parent's measured size and
 * window top. Each ACTION_MOVE shifts the button by the change in raw pointer position, clamped to
 * the parent, and ACTION_UP animates x to the edge on the same side as the last pointer x. Once a
 * move passes 2 px the touch counts as a drag and is no longer passed to the base class, so a drag
 * does not end as a click.
 */
package nico.styTool.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;

import android.support.design.widget.FloatingActionButton;

public final class AttachButton extends FloatingActionButton {

    private float downX, downY;
    private boolean dragged = false;
    private int parentWidth = 0;
    private int parentHeight = 0;
    private int parentTop = 0;

    public AttachButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttachButton(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
    }
 
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getRawX();
        float y = event.getRawY();
 
        switch (event.getAction()) { 
            case MotionEvent.ACTION_UP:
                // Integer halving: a 1080 px parent gives 540, so a last pointer x of 300 snaps
                // the button to x 0.
                float half = parentWidth / 2;
                if (downX <= half) {
                    animate().setInterpolator(new BounceInterpolator()).setDuration(500).x(0).start();
                } else {
                    animate().setInterpolator(new BounceInterpolator()).setDuration(500).x(
                        parentWidth - getWidth()).start();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Out-of-range moves leave downX and downY unchanged, so the next in-range move
                // applies the whole offset since the last accepted one.
                if (x < 0 || x > parentWidth || y < parentTop || y > parentTop + parentHeight)
                    break;
 
                float dx = x - downX;
                float dy = y - downY;
                if (!dragged) {
                    double distance = Math.sqrt(dx * dx + dy * dy);
                    if (distance < 2) dragged = false;
                    else {
                        dragged = true;
                        // the base view sees no more of this touch: it must not stay pressed or take it as a long press
                        cancelLongPress();
                        setPressed(false);
                    }
                }
                // The view moves even below the 2 px threshold; only the hand-off to the base
                // class depends on dragged.
                float newX = getX() + dx;
                float newY = getY() + dy;
 
                float maxX = parentWidth - getWidth();
                float maxY = parentHeight - getHeight();
                // Clamped so the button stays fully inside: a parent 1080 wide and a button 168
                // wide give maxX 912, so 950 becomes 912.
                newX = newX < 0 ? 0 : newX > maxX ? maxX : newX;
                newY = newY < 0 ? 0 : newY > maxY ? maxY : newY;
                setX(newX);
                setY(newY);
 
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_DOWN:
                dragged = false;
                downX = x;
                downY = y;
 
                ViewGroup parent = ((ViewGroup) getParent());
                if (parent != null) {
                    int[] location = new int[2];
                    parent.getLocationInWindow(location);
                    parentHeight = parent.getMeasuredHeight();
                    parentWidth = parent.getMeasuredWidth();
                    parentTop = location[1];
                }
                break;
            default:
                break;
        }
 
        return dragged ? dragged : super.onTouchEvent(event);
    }
}
