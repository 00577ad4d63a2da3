/*
 * Base activity that forwards pause, resume and destroy to the AgentWeb supplied by a subclass,
 * and defers a JS call requested through setWebTitle. The function name is stored and later passed
 * to the subclass's loadPage from onResume, once the multi-state view has reached CONTENT. A page
 * refresh calls loadPage with an empty name, which WebViewActivity turns into a full reload.
 */
package com.sollevik.calendar.module.webview

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import web.AgentWebLifecycle
import com.sollevik.calendar.lib.base.BaseV2Activity
import com.just.agentweb.AgentWeb
import com.ixvatec.scaffold.stateview.ViewState
import jsbridge.handlers.WebTitleHandler
import multistate.OnStateChangedListener
import app.common.PageRefreshListener

/**
 * WebView Activity的基类，主要用于生命周期处理以及与JS交互
 */
abstract class BaseWebViewActivity<VB : ViewBinding> : BaseV2Activity<VB>(), WebTitleHandler.WebTitleCallback,
    PageRefreshListener {
    // 页面内容是否已显示
    private var contentReady = false
    // 是否有待回调的JS方法
    var callPending = false
    var pendingFuncName = ""
    abstract val agentWeb: AgentWeb
    abstract fun loadPage(funcName: String)
    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        multiStateView?.setStateChangeListener(object : OnStateChangedListener {
            override fun onStateChanged(state: ViewState, stateView: View, data: Any?) {
                if (state == ViewState.CONTENT) {
                    contentReady = true
                }
            }
        })
    }

    /**
     * This only records the name; the call itself runs in a later onResume.
     */
    override fun setWebTitle(funcName: String) {
        callPending = true
        pendingFuncName = funcName
    }

    /**
     * AgentWeb生命周期处理
     */
    override fun onDestroy() {
        AgentWebLifecycle.destroy(agentWeb)
        super.onDestroy()
    }

    override fun onPause() {
        AgentWebLifecycle.pause(agentWeb)
        super.onPause()
    }

    override fun onResume() {
        AgentWebLifecycle.resume(agentWeb)
        super.onResume()
        // The call runs only after the content state has been seen. callPending is not cleared
        // here, so each later resume repeats the call.
        if (callPending && contentReady) {
            loadPage(pendingFuncName)
        }
    }

    /**
     * 页面刷新接口
     */
    override fun onPageRefresh() {
        loadPage("")
    }
}
