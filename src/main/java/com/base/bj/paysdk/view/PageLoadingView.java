package com.base.bj.paysdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import nico.styTool.R;

/**
 * Loading spinner: a fixed loading image drawn over a ring that rotates whenever the view is made
 * visible.
 */
public class PageLoadingView extends FrameLayout{
    private static final int loadingRes = R.drawable.loading;
    private static final int loadCircleRes = R.drawable.load_circle;

    public ImageView loadingView;
    public ImageView circleView;
    private Animation rotateAnimation;

    public PageLoadingView(Context context) {
        super(context);
        initViews(context);
    }

    public PageLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context){
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        circleView = new ImageView(context);
        circleView.setImageResource(loadCircleRes);
        circleView.setLayoutParams(layoutParams);

        loadingView = new ImageView(context);
        loadingView.setImageResource(loadingRes);
        loadingView.setLayoutParams(layoutParams);

        // Adding order sets drawing order: the ring goes first, so the loading image is drawn on
        // top of it.
        this.addView(circleView);
        this.addView(loadingView);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Every call with VISIBLE builds and starts a new animation. This method never cancels it
        // when the view is hidden.
        if (visibility==VISIBLE) {
            // The pivot is the image centre (0.5, 0.5). Ending at 359 degrees avoids drawing the
            // 0/360 frame twice per loop.
            RotateAnimation mAnimation = new RotateAnimation(0.0F, 359.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            mAnimation.setDuration(1000L);//设置动画持续周期
            mAnimation.setRepeatCount(Animation.INFINITE);//设置重复次数
            // Linear interpolation keeps the speed constant across repeats, one full turn per
            // second with no ease at the seam.
            mAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation = mAnimation;
            circleView.startAnimation(rotateAnimation);
        }
    }
}
