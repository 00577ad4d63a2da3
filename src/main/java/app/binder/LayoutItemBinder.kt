/*
 * Base item binder that creates each view holder by passing j() to the parent's inflate extension
 * and wrapping the resulting View in a BaseViewHolder.
 */
package app.binder

import android.view.View
import android.view.ViewGroup
import app.views.inflate
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class LayoutItemBinder<T> : BaseItemBinder<T, BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflate: View = parent.inflate(j())
        return BaseViewHolder(inflate)
    }
}
