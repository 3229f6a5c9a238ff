/*
 * Draws a vertical index bar of evenly spaced labels and turns a touch or drag on it into a
 * selected label. When the selection changes, the listener gets the label, the optional overlay
 * TextView shows it, and the label is redrawn highlighted. Lifting the finger clears the selection
 * and hides the overlay. The labels start as the static 26-entry array and can be replaced with
 * setIndexText.
 */
package mivefen.Activity.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nico.styTool.R;

import unnamed.ByteStringDecoder;
import unnamed.StringCallback;

public class SideBar extends View {
    /**
     * Default labels, used until setIndexText replaces them.
     */
    public static String[] letters = new String[]{ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, ""),
            ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, ""),
            ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, ""),
            ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, ""),
            ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, ""),
            ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, ""),
            ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, ""),
            ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, ""),
            ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, ""),
            ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, ""),
            ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, ""),
            ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, ""),
            ByteStringDecoder.decode(new byte[]{}, ""), ByteStringDecoder.decode(new byte[]{}, "")};

    private TextView letterView;
    /**
     * Index of the highlighted label; -1 means none, which is the state while no finger is on the
     * bar.
     */
    private int lastIndex = -1;
    private List<String> letterList;
    private Paint paint = new Paint();
    private StringCallback listener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet set) {
        this(context, set, 0);
    }

    public SideBar(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
        init();
    }

    private void init() {
        setBackgroundColor(Color.parseColor(ByteStringDecoder.decode(new byte[]{}, "")));
        letterList = Arrays.asList(letters);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();
        int oldIndex = lastIndex;
        StringCallback callback = listener;
        // 按触摸位置换算出对应的索引项
        int index = (int) (y / getHeight() * letterList.size());

        if (action != MotionEvent.ACTION_UP) {
            setBackgroundResource(R.drawable.ck);

            if (oldIndex != index) {
                if (index >= 0 && index < letterList.size()) {
                    if (callback != null) {
                        callback.accept(letterList.get(index));
                    }

                    if (letterView != null) {
                        letterView.setText(letterList.get(index));
                        letterView.setVisibility(View.VISIBLE);
                    }

                    lastIndex = index;
                    invalidate();
                }
            }
        } else {
            // On release, the plain background replaces the pressed drawable and the highlight is
            // cleared.
            setBackgroundColor(Color.parseColor(ByteStringDecoder.decode(new byte[]{}, "")));
            lastIndex = -1;
            invalidate();

            if (letterView != null) {
                letterView.setVisibility(View.GONE);
            }
        }

        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        int sectionHeight = height / letterList.size();

        for (int i = 0; i < letterList.size(); i++) {
            paint.setColor(Color.parseColor(ByteStringDecoder.decode(new byte[]{}, "")));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setTextSize(20);
            if (i == lastIndex) {
                paint.setColor(Color.parseColor(ByteStringDecoder.decode(new byte[]{}, "")));
                paint.setFakeBoldText(true);
            }

            float xPos = width / 2 - paint.measureText(letterList.get(i)) / 2;
            float yPos = sectionHeight * i + sectionHeight / 2;
            canvas.drawText(letterList.get(i), xPos, yPos, paint);
            // Resetting after every label keeps the highlight colour and fake bold from carrying
            // over to the next label.
            paint.reset();
        }
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it show on the next
     * redraw.
     */
    public void setIndexText(ArrayList<String> letterList) {
        this.letterList = letterList;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(StringCallback listener) {
        this.listener = listener;
    }

    public void setTextView(TextView textView) {
        letterView = textView;
    }
}
