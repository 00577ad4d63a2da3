/*
 * Base fragment that inflates its binding through ViewBindingUtil, wraps the page in a
 * StateLayoutDelegateImpl whose error view's retry button calls loadData, and can subscribe itself
 * to the default EventBus. Subclasses opt in by overriding enableEventBus; registration happens in
 * onStart and removal in onDestroyView.
 */
package com.sollevik.calendar.lib.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.sollevik.calendar.lib.R
import com.sollevik.calendar.lib.util.ViewBindingUtil
import com.ixvatec.scaffold.base.BaseScafflodFragment
import com.ixvatec.scaffold.stateview.ViewState
import multistate.MultiStateView
import org.greenrobot.eventbus.EventBus

abstract class BaseV2AbstractFragment<VB : ViewBinding, AppBarView : View> : BaseScafflodFragment<VB, AppBarView>() {

    override fun onCreateMultiStateView(): MultiStateView? {
        return StateLayoutDelegateImpl().apply {
            // The retry listener is only recorded here and is attached each time the ERROR state
            // is shown.
            setClickListener(ViewState.ERROR, intArrayOf(R.id.tv_retry)) { loadData() }
        }
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): VB {
        return ViewBindingUtil.inflateForFragment(this, inflater, container, attachToRoot)
    }

    open fun enableEventBus(): Boolean {
        return false  // 默认不启用
    }
    override fun onDestroyView() {
        if (enableEventBus()) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, so the isRegistered check keeps the
        // fragment from being registered twice.
        if (enableEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun loadData() {

    }
}
