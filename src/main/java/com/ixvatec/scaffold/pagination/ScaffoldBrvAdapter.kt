/*
 * Extends BRV's BindingAdapter so that registered listeners hear every view-holder attach and
 * detach, in the order they were added.
 */
package com.ixvatec.scaffold.pagination

import com.drake.brv.BindingAdapter
import listener.AttachListener

/**
 * 带有监听内容显示隐藏情况的 BRV Adapter
 */
open class ScaffoldBrvAdapter : BindingAdapter() {

    /**
     * Created lazily on the first add, so remove or clear before any add does nothing.
     */
    private var listeners: MutableList<AttachListener>? = null

    fun addListener(listener: AttachListener) {
        if (listeners == null) {
            listeners = ArrayList()
        }

        // Duplicates are ignored, so each listener is notified once per event.
        if (listeners?.contains(listener) == true) {
            return
        }

        listeners?.add(listener)
    }

    fun removeListener(listener: AttachListener) {
        listeners?.remove(listener)
    }

    fun clearListeners() {
        listeners?.clear()
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder) {
        // The BRV base handling runs before the listeners are notified.
        super.onViewAttachedToWindow(holder)
        listeners?.forEach {
            it.onAttached(holder)
        }
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder) {
        super.onViewDetachedFromWindow(holder)
        listeners?.forEach {
            it.onDetached(holder)
        }
    }

}
