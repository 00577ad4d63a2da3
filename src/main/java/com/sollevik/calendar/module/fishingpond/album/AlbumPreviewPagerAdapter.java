/*
 * Builds one zoomable image page for each album item. Each page shows a progress bar while Glide
 * loads the item's url, then hides the bar and shows the image. Urls starting with "http" are
 * loaded as they are, and any other value is treated as a local file path. Pages come through
 * BasePagerAdapter's cache, so createView runs once per position.
 */
package com.sollevik.calendar.module.fishingpond.album;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.sollevik.calendar.R;
import com.sollevik.calendar.module.fishingpond.comment.FishFarmAlbumModel;
import com.sollevik.calendar.module.fishingpond.detail.adapter.BasePagerAdapter;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class AlbumPreviewPagerAdapter extends BasePagerAdapter<FishFarmAlbumModel> {
    /**
     * Holds the same context given to the base class. Page layouts are inflated from it.
     */
    public Context context2;

    public AlbumPreviewPagerAdapter(Context context, List<FishFarmAlbumModel> items) {
        super(context, items);
        this.context2 = context;

    }

    @Override
    public View createView(ViewGroup container, int position) {
        View view = LayoutInflater.from(context2).inflate(R.layout.item_page_image, container, false);

        ProgressBar loadingBar = view.findViewById(R.id.loading);
        loadingBar.setVisibility(View.VISIBLE);

        final PhotoView imageView = view.findViewById(R.id.image);

        String url = items.get(position).getUrl();
        // A null url is replaced so that startsWith can be called; the replacement then takes the
        // file-path branch.
        if (url == null) {
            url = "";
        }
        // The "http" prefix also matches "https". A value such as "/sdcard/a.jpg" becomes a Uri
        // with the file scheme and that path.
        final Uri uri = url.startsWith("http") ? Uri.parse(url) : new Uri.Builder().scheme("file").path(url).build();

        Glide.with(imageView)
                .load(uri)
                .apply(RequestOptions.formatOf(DecodeFormat.PREFER_RGB_565)
                        .encodeFormat(Bitmap.CompressFormat.PNG))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        loadingBar.setVisibility(View.GONE);
                        imageView.setImageDrawable(resource);
                        // Returning true tells Glide the listener consumed the resource, so Glide
                        // does not set it on the target itself; that is why the drawable is set on
                        // the line above.
                        return true;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide. The progress bar is
                        // only hidden on success, so it stays visible after a failed load.
                        return false;
                    }
                }).into(imageView);

        return view;
    }
}
