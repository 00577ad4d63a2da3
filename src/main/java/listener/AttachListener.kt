/*
 * Callbacks for a row's view entering and leaving the window, each given that row's view holder.
 */
package listener

import com.drake.brv.BindingAdapter

/**
 * Told when a row of a [com.ixvatec.scaffold.pagination.ScaffoldBrvAdapter] is attached to or
 * detached from the window.
 */
interface AttachListener {
    fun onAttached(holder: BindingAdapter.BindingViewHolder)

    fun onDetached(holder: BindingAdapter.BindingViewHolder)
}
