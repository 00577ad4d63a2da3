/*
 * Builds banner pages from a mixed item list. Video items show a cover with a play icon and open
 * VideoViewActivity when tapped. Image items show the picture and open the album preview at the
 * tapped image. String items become a narrow text label on the f3f3f3 background. openAlbumPreview
 * collects the image urls and maps the pager position to an index in that list.
 */
package com.sollevik.calendar.module.fishingpond.detail.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.sollevik.calendar.R;
import com.sollevik.calendar.module.fishingpond.album.AlbumPreviewActivity;
import com.sollevik.calendar.module.fishingpond.detail.model.ImageInfoModel;
import com.sollevik.calendar.module.fishingpond.detail.model.PondDetailVideoModel;
import com.sollevik.calendar.module.fishingpond.videoplay.VideoViewActivity;

import java.util.ArrayList;
import java.util.List;

import common.ImageLoader;

import ui.view.DimensionUtils;

/**
 * banner adapter
 */
public class PondDetailBannerAdapter extends BasePagerAdapter<Object> {

    public PondDetailBannerAdapter(Context context, List<Object> items) {
        super(context, items);
    }

    @Override
    public View createView(ViewGroup container, int position) {
        // Inflated for every item. The String branch replaces it with a LinearLayout built in
        // code.
        View view = LayoutInflater.from(context).inflate(R.layout.fishingpond_detail_item_banner_vp_item, container, false);
        ImageView ivPlay = view.findViewById(R.id.iv_play);
        ImageView ivBanner = view.findViewById(R.id.iv_banner_image);
        final Object data = items.get(position);
        // Items of any other type get the inflated layout without an image or click listener.
        if (data instanceof PondDetailVideoModel) { // 视频
            ivPlay.setVisibility(View.VISIBLE);
            PondDetailVideoModel videoModel = (PondDetailVideoModel) data;
            ImageLoader.load(ivBanner, videoModel.video_img, R.drawable.picture_image_placeholder);
            // The tap passes the model's video_url to playVideo.
            ivBanner.setOnClickListener(v -> onVideoClick(videoModel, v));
        } else if (data instanceof ImageInfoModel) { // 图片
            ivPlay.setVisibility(View.GONE);
            ImageLoader.load(
                    ivBanner,
                    ((ImageInfoModel) data).url,
                    R.drawable.picture_image_placeholder
            );
            // The position is in the full mixed list; openAlbumPreview adjusts it.
            ivBanner.setOnClickListener(v -> onImageClick(position, v));
        } else if (data instanceof String) {
            view = new LinearLayout(context);
            ((LinearLayout) view).setGravity(Gravity.CENTER_VERTICAL);
            view.setBackground(ContextCompat.getDrawable(Utils.getApp(), R.drawable.f3f3f3));

            TextView textView = new TextView(context);
            // A width of one em fits about one character per line, so the text stacks vertically.
            textView.setEms(1);
            textView.setText(((String) data));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // Converts 10 dp to pixels for the label's left margin.
            layoutParams.leftMargin = DimensionUtils.dpToPxInt(10.0F);
            ((LinearLayout) view).addView(textView, layoutParams);
        }
        return view;
    }

    private void onVideoClick(PondDetailVideoModel video, View v) {
        playVideo(video.video_url);
    }

    private void onImageClick(int position, View v) {
        openAlbumPreview(position);
    }

    // 播放视频
    public final void playVideo(String videoUrl) {
        VideoViewActivity.Companion.open(videoUrl, true, null);
    }

    // 打开图片预览页
    public final void openAlbumPreview(int index) {
        List<String> urls = new ArrayList<>();
        boolean hasVideo = false;
        // Only ImageInfoModel urls are collected, in list order; videos and Strings are skipped.
        for (Object item : items) {
            if (item instanceof PondDetailVideoModel) {
                hasVideo = true;
            }
            if (item instanceof ImageInfoModel) {
                urls.add(((ImageInfoModel) item).url);
            }
        }

        // When any video is present, the index is shifted by exactly one, however many videos
        // there are. Example: for [video, image, image], tapping position 2 gives index 1, the
        // second url. String items are not counted in the shift. getTopActivity supplies the
        // foreground activity to launch from.
        AlbumPreviewActivity.AlbumLauncher.launchUrls(ActivityUtils.getTopActivity(), urls, hasVideo ? index - 1 : index);
    }
}
