/*
 * Lets layouts bind an imageUrl attribute on SimpleDraweeView, passing the nullable URL string
 * straight to setImageURI.
 */
package app.common

import androidx.databinding.BindingAdapter
import com.facebook.drawee.view.SimpleDraweeView
import kotlin.jvm.JvmStatic

object ImageBindings {

    @BindingAdapter("imageUrl")
    @JvmStatic
    fun bindImageUrl(imageView: SimpleDraweeView, url: String?) {
        imageView.setImageURI(url)
    }
}
