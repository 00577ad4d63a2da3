/*
 * Base activity that inflates its binding through ViewBindingUtil, uses a CustomAppbarLayout whose
 * back button calls onBackPressed, and wraps content in a StateLayoutDelegateImpl whose error
 * retry button calls loadData. Subclasses may opt into the default EventBus via enableEventBus,
 * which registers in onStart and unregisters in onDestroy. Every setContentView styles the status
 * bar first and then locks the screen to portrait.
 */
package com.sollevik.calendar.lib.base

import android.content.pm.ActivityInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.sollevik.calendar.lib.R
import com.sollevik.calendar.lib.util.ViewBindingUtil
import com.ixvatec.scaffold.base.BaseScaffoldActivity
import com.ixvatec.scaffold.stateview.ViewState
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly
import multistate.MultiStateView
import org.greenrobot.eventbus.EventBus

abstract class BaseV2Activity<VB : ViewBinding> : BaseScaffoldActivity<VB, CustomAppbarLayout>() {

    open fun enableEventBus(): Boolean {
        return false  // 默认不启用
    }

    override fun onDestroy() {
        // 检查是否启用EventBus
        if (enableEventBus()) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        // 检查是否启用EventBus
        if (enableEventBus()) {
            // onStart repeats each time the activity becomes visible, while unregistering only
            // happens in onDestroy, so registration is skipped when the activity is already
            // subscribed.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        }
    }

    override fun setContentView(view: View?) {
        // Status bar styling runs before the content is set; subclasses can override
        // setupStatusBar to change it.
        setupStatusBar()
        super.setContentView(view)
        // The orientation is assigned only when it is not already portrait.
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onCreateAppBarView(): View? {
        return CustomAppbarLayout(this).apply {
            setOnClickBackListener(View.OnClickListener { view -> onBackPressed() })
        }
    }

    override fun onCreateMultiStateView(): MultiStateView? {
        return StateLayoutDelegateImpl().apply {
            setClickListener(ViewState.ERROR, intArrayOf(R.id.tv_retry)) { loadData() }
        }
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): VB {
        return ViewBindingUtil.inflateForActivity(this, inflater)
    }

    open fun setupStatusBar() {
        statusBarOnly {
            light = true
            transparent()
        }
    }

    override fun loadData() {
    }
}
