/*
 * Builds a sunny daytime backdrop: a sun glow image at the top right, a spinning sun image placed
 * over it, and two clouds drifting across near the bottom. The clouds wait for their first layout
 * so the drift can be sized to their width, and the RIGHT cloud is seeked to the middle of its run
 * so the two are spread out. The sun stays hidden until a task delayed by one second reads both
 * images' sizes and sets its margins. Each endless animator is handed to DetachedAnimators with
 * the view it moves.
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

import com.blankj.utilcode.util.ThreadUtils;
import com.sollevik.calendar.R;

public class SunnyDay extends RelativeLayout {

    /**
     * Separate from CloudyDay.CloudInitPosition; it only picks a cloud's drawable and its starting
     * point on the drift.
     */
    public enum CloudInitPosition {
        LEFT,
        RIGHT
    }

    public int screenWidth;
    /**
     * Width × 4/3, truncated; 1080 gives 1440. It sets the cloud and sun-glow margins.
     */
    public int bgHeight;

    public boolean sunVisible = true;
    public int animationCount = 0;

    public SunnyDay(Context context) {
        super(context);
        initView();
    }


    /**
     * Later children draw on top, so the sun is added first and any overlap shows the clouds over
     * it.
     */
    public final void initView() {
        setBackgroundResource(R.drawable.weather_bg_sunny_day);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        bgHeight = (int)(screenWidth * 1.3333334f);

        // 设置太阳
        addSun();

        // 设置屏幕左侧飞过的云
        addCloud(CloudInitPosition.LEFT);
        // 设置屏幕右侧飞过的云
        addCloud(CloudInitPosition.RIGHT);
    }

    /**
     * 增加一朵飞过的云
     * @param position 飞过动画的起始位置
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
        // About a sixth of the background height above the bottom: 1440 / 5.8 gives 248 px.
        params.bottomMargin = (int)(bgHeight / 5.8f);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

        addView(cloudView, params);
        // 当viewGroup的布局发生变化时，ViewTreeObserver会调用回调函数通知所有GlobalLayout的监听者
        cloudView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                cloudView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                ObjectAnimator animator = null;
                // Runs from one cloud width off the left to one cloud width past the right; a
                // 300-wide cloud on a 1080 screen travels from -300 to 1380.
                animator = ObjectAnimator.ofFloat(cloudView, View.TRANSLATION_X, -cloudView.getWidth(),
                        screenWidth + cloudView.getWidth());

                animator.setInterpolator(new LinearInterpolator());
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setDuration(24 * 1000);
                animator.start();

                // 如果云从右侧飞入，则直接定位到后半段动画
                if (position == CloudInitPosition.RIGHT) {
                    // 12 s is half the linear 24 s run, so this cloud starts at the midpoint, 540
                    // in that example.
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

    /**
     * 设置太阳
     */
    public final void addSun() {
        ImageView sunshineView = new ImageView(getContext());
        // The sun's layout rules refer to this view by id, so it needs one.
        sunshineView.setId(View.generateViewId());
        sunshineView.setImageResource(R.drawable.weather_sunshine);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        // 6% of the background height below the top: 86 px for a 1440 background.
        params.topMargin = (int)(bgHeight * 0.06f);
        addView(sunshineView, params);

        final ImageView sunView = new ImageView(getContext());
        sunView.setImageResource(R.drawable.weahter_sun);
        // Kept invisible until its margins are set, so it never shows at the unadjusted corner.
        sunView.setVisibility(INVISIBLE);
        LayoutParams sunParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Aligns the sun's right and bottom edges with the glow's; the delayed task then moves it
        // inward through margins.
        sunParams.addRule(ALIGN_RIGHT, sunshineView.getId());
        sunParams.addRule(ALIGN_BOTTOM, sunshineView.getId());
        addView(sunView, sunParams);

        final ImageView finalSunshineView = sunshineView;
        ObjectAnimator animator = ObjectAnimator.ofFloat(sunView, View.ROTATION, 0, 360);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(24 * 1000);
        animator.start();
        // The spin stops while the sun is off the window and resumes when it returns.
        DetachedAnimators.pauseWhileDetached(sunView, animator);

        // The margins need both images' measured sizes, which are read after a 1 s delay on the UI
        // thread; a size not yet measured by then reads as 0.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams finalParams = (LayoutParams) sunView.getLayoutParams();
                // Places the sun's centre 34.05% of the glow's width in from the glow's right
                // edge: a 400-wide glow and a 100-wide sun give 136 - 50 = 86 px.
                finalParams.rightMargin = (int)(finalSunshineView.getWidth() * 0.3405f - sunView.getWidth() / 2);
                // Centres the sun vertically on the glow: a 400-high glow and a 100-high sun give
                // 200 - 50 = 150 px.
                finalParams.bottomMargin = (int)(finalSunshineView.getHeight() / 2 - sunView.getHeight() / 2);
                sunView.setLayoutParams(finalParams);
                sunView.setVisibility(View.VISIBLE);
            }
        },1000);
    }



    public SunnyDay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
}
