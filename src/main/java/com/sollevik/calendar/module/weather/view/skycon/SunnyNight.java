/*
 * Builds a clear-night backdrop: initView sets the background and adds three twinkling star images
 * positioned from the top-right corner. Each star's endless alpha-and-scale pulse goes into a
 * DetachedAnimators.Stars holder. The holder's handler starts each pulse after a delay that grows
 * by two seconds per star, so the twinkles are staggered.
 */
package com.sollevik.calendar.module.weather.view.skycon;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sollevik.calendar.R;

public class SunnyNight extends RelativeLayout {

    /**
     * Stars added so far; addStar reads it as the delay multiplier and increments it afterwards.
     */
    public int starCount = 0;
    public float screenWidth;
    public float bgHeight;

    /**
     * Created by a field initializer, which runs before the constructor body calls initView, so
     * addStar can use it.
     */
    private final DetachedAnimators.Stars stars = new DetachedAnimators.Stars(this);

    /**
     * Delegates to the two-argument constructor, which runs initView.
     */
    public SunnyNight(Context context) {
        this(context, null);
    }


    public final void initView() {
        setBackgroundResource(R.drawable.weather_bg_sunny_night);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        this.screenWidth = displayMetrics.widthPixels;
        // A 1080-wide display gives 1440 here.
        this.bgHeight = (int)(screenWidth * 1.3333334f);

        // 设置星星
        addStar(bgHeight * 0.16f, screenWidth / 2.0f);
        addStar(bgHeight * 0.22f, screenWidth * 0.35f);
        addStar(bgHeight * 0.28f, screenWidth * 0.42f);
    }

    public final void addStar(float top, float right) {
        final ImageView starView = new ImageView(getContext());
        starView.setImageResource(R.drawable.weather_star);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        // Offsets from the top-right corner; the third star, for example, sits 0.42 × 1080 ≈ 453
        // px from the right and 0.28 × 1440 ≈ 403 px down.
        params.rightMargin = (int)right;
        params.topMargin = (int)top;
        addView(starView, params);

        // 设置闪烁动画
        final ObjectAnimator starAnimator = ObjectAnimator.ofPropertyValuesHolder(starView,
                PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.4f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.4f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.4f, 1.0f)
        );
        // Each 4 s pass runs alpha and scale 1 → 0.4 → 1 linearly, repeating forever.
        starAnimator.setDuration(4000);
        starAnimator.setRepeatCount(ValueAnimator.INFINITE);
        starAnimator.setInterpolator(new LinearInterpolator());
        stars.add(starAnimator);

        // 开启下一个动画
        stars.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                starAnimator.start();
            }
        }, 2000 * starCount);
        // Incremented after posting, so the first, second and third stars start after 0, 2 and 4
        // s.
        starCount++;
    }



    public SunnyNight(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


}
