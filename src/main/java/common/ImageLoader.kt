/*
 * Both functions branch on the view's type. A SimpleDraweeView is loaded through its own
 * placeholder and URI or resource setters; any other ImageView goes through Glide or
 * setImageResource.
 */
package common

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.facebook.drawee.view.SimpleDraweeView

/**
 * Loads images into image views: Fresco's own loading for drawee views, Glide for the others.
 */
object ImageLoader {

    /**
     * [placeholderRes] 0 means no placeholder; a null or empty [url] leaves only the placeholder.
     */
    @JvmStatic
    @JvmOverloads
    fun load(view: ImageView, url: String?, placeholderRes: Int = 0) {
        if (view is SimpleDraweeView) {
            // With 0, the drawee keeps whatever placeholder it had before.
            if (placeholderRes != 0) view.hierarchy.setPlaceholderImage(placeholderRes)
            view.setImageURI(url)
        } else {
            // Glide ties the request to the view, so a newer load into the same view replaces it.
            Glide.with(view).load(url).placeholder(placeholderRes).into(view)
        }
    }

    @JvmStatic
    fun load(view: ImageView, resId: Int) {
        if (view is SimpleDraweeView) view.setActualImageResource(resId) else view.setImageResource(resId)
    }
}
