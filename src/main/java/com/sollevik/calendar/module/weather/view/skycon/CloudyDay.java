/*
 * Builds a cloudy daytime backdrop: initView sets the background, derives a background height from
 * the screen width, and adds two cloud images near the bottom. Each cloud waits for its first
 * layout so its width is known. It then drifts horizontally across the screen forever, fades in,
 * and is handed to DetachedAnimators together with its animator. The two clouds differ only in
 * drawable and in where they start on the drift.
 */
package com.sollevik.calendar.module.weather.view.skycon;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sollevik.calendar.R;

/**
 * @Describe:多云背景
 */

public class CloudyDay extends RelativeLayout {

    public int screenWidth;
    /**
     * Width times 4/3, truncated to int; a 1080-pixel-wide display gives 1440.
     */
    public int bgHeight;

    /**
     * 云飘到动画的起始位置
     */
    public enum CloudInitPosition {
        LEFT,
        RIGHT
    }

    public CloudyDay(Context context) {
        super(context);
        initView();
    }



    /**
     * Called from both constructors; addCloud reads bgHeight and screenWidth, so they are set
     * first.
     */
    public final void initView() {
        setBackgroundResource(R.drawable.weather_bg_cloud_day);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        bgHeight = (int)(this.screenWidth * 1.3333334f);

        // 屏幕左侧云
        addCloud(CloudInitPosition.LEFT);
        // 屏幕右侧云
        addCloud(CloudInitPosition.RIGHT);
    }

    /**
     * 获取一朵云
     * @param position 云飘过动画的起始位置
     */
    public final void addCloud(final CloudInitPosition position) {
        final ImageView cloudView = new ImageView(getContext());
        switch (position) {
            case LEFT:
                cloudView.setImageResource(R.drawable.fine_day_cloud1);
                break;
            case RIGHT:
                cloudView.setImageResource(R.drawable.fine_day_cloud2);
                break;
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Lifts the cloud above the bottom edge by about a sixth of the background height: 1440 /
        // 5.8 gives 248 pixels.
        params.bottomMargin = (int)(bgHeight / 5.8f);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

        addView(cloudView, params);

        // getWidth is 0 until the cloud has been laid out, so the animator is built in the first
        // global layout callback, and the listener removes itself so it runs once.
        cloudView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                cloudView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                ObjectAnimator animator = null;
                // Starts one cloud width left of the screen and ends one cloud width past the
                // right edge, so the cloud enters and leaves fully hidden; a 300-pixel cloud on a
                // 1080 screen runs from -300 to 1380.
                animator = ObjectAnimator.ofFloat(cloudView, View.TRANSLATION_X, -cloudView.getWidth(),
                        screenWidth + cloudView.getWidth());
                animator.setInterpolator(new LinearInterpolator());
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setDuration(24 * 1000);
                animator.start();

                // 12 s is half of the linear 24 s run, so the RIGHT cloud starts at the midpoint,
                // 540 in the example above, keeping the two clouds apart.
                if (position == CloudInitPosition.RIGHT) {
                    animator.setCurrentPlayTime(12 * 1000);
                }

                // The drift stops while the cloud is off the window and resumes when it returns.
                DetachedAnimators.pauseWhileDetached(cloudView, animator);

                // 设置透明过渡动画
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(cloudView, View.ALPHA, 0.0f, 1.0f);
                alphaAnimator.setDuration(2000);
                alphaAnimator.start();

            }
        });
    }


    public CloudyDay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
}
