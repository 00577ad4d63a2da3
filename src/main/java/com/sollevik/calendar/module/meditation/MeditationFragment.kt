/*
 * Shows a web page inside this fragment through AgentWeb, wrapped in a pull-to-refresh layout and
 * joined to a JS bridge. onPageViewCreated builds the web container and the bridge, then sets the
 * multi-state view to LOADING. loadData and onRefresh both reach loadWebPage, which builds the
 * page URL with the navigation bar height and loads it into that container. Pause, resume and
 * destroy are forwarded to AgentWebLifecycle, which gets null until onPageViewCreated has set
 * mAgentWeb.
 */
package com.sollevik.calendar.module.meditation

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.common.PageRefreshListener
import app.http.HttpRequestBuilder
import app.jsbridge.BridgeWebViewSetup
import app.jsbridge.CustomWebSettings
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.sollevik.calendar.common.jsbridge.model.JsNavBtnConfig
import com.sollevik.calendar.databinding.MeditationFragmentLayoutBinding
import com.sollevik.calendar.lib.base.BaseV2Fragment
import com.just.agentweb.AgentWeb
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.smallbuer.jsbridge.core.BridgeWebView
import com.ixvatec.scaffold.stateview.ViewState
import jsbridge.handlers.NavButtonHandler
import ui.view.DimensionUtils
import web.AgentWebLifecycle
import web.MultiStateWebUIController
import web.RefreshWebLayout

class MeditationFragment : BaseV2Fragment<MeditationFragmentLayoutBinding>(),
    OnRefreshListener, NavButtonHandler.NavButtonCallback, PageRefreshListener {
    /**
     * Set only in onPageViewCreated, so the web calls before that point are skipped by the safe
     * calls.
     */
    private var mAgentWeb: AgentWeb? = null
    private var mRefreshLayout: SmartRefreshLayout? = null

    /**
     * 按状态栏与标题栏高度拼接地址并加载网页
     */
    private fun loadWebPage() {
        // Status bar height plus the title bar dimen, both in pixels; the sum is converted to dp
        // and sent as the navbar_height parameter.
        val navbarHeight =
            com.zackratos.ultimatebarx.ultimatebarx.statusBarHeight + Utils.getApp().resources.getDimension(
                com.sollevik.calendar.R.dimen.title_bar_height
            )
        val request = HttpRequestBuilder.create("webview/Meditation/home")
            .addParam("navbar_height", DimensionUtils.pxToDp(navbarHeight).toString())
            .build()
        val url = request.requestUrl
        LogUtils.d(url)

        //清除旧页面历史
        mAgentWeb?.webCreator?.webView?.clearHistory()

        mAgentWeb?.urlLoader?.loadUrl(url)
    }

    override fun loadData() {
        loadWebPage()
    }

    /**
     * Returning null means this fragment supplies no app bar view of its own.
     */
    override fun onCreateAppBarView(): View? {
        return null
    }

    /**
     * The web view is destroyed before super tears the fragment's view down.
     */
    override fun onDestroyView() {
        AgentWebLifecycle.destroy(mAgentWeb)
        super.onDestroyView()
    }

    /**
     * Called from the JS bridge; the page's right-button settings are applied to appBarView.
     */
    override fun onNavBtnCallback(btnInfo: JsNavBtnConfig) {
        NavButtonHandler.applyRightButton(requireActivity(), appBarView, btnInfo)
    }

    override fun onPageRefresh() {
        // A pull refresh starts only while the content is showing, so a loading or failed state is
        // left as it is.
        if (multiStateView?.state == ViewState.CONTENT) mRefreshLayout?.autoRefresh()
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // 支持自定义webLayout
        val webLayout = RefreshWebLayout(activity)
        mRefreshLayout = webLayout.layout
        // Pull gestures now call onRefresh on this fragment.
        mRefreshLayout!!.setOnRefreshListener(this)

        // go(null) supplies no URL here; the page itself is loaded later by loadData through
        // loadWebPage.
        val agentBuilder = AgentWeb.with(this)
            .setAgentWebParent(
                binding.contentFrame,
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            )              // 父容器、布局方式
            .closeIndicator()                                             // 关闭默认的进度指示器
            .setAgentWebUIController(MultiStateWebUIController(multiStateView))   // 自定义UI控制器
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)          // 网站安全类型
            .setAgentWebWebSettings(CustomWebSettings())                  // 自定义WebSetting
            .setWebLayout(webLayout)                                      // 自定义WebLayout
            .createAgentWeb()                                             // 创建代理
            .ready()
            .go(null)
        mAgentWeb = agentBuilder

        // 从WebLayout中获得WebView绑定到桥接
        val webView: BridgeWebView = webLayout.webView
        // The bridge is attached to the same WebView that webLayout created for AgentWeb, so page
        // scripts talk to this fragment's app bar and state view.
        BridgeWebViewSetup.attach(webView, appBarView, multiStateView)

        multiStateView?.setViewState(ViewState.LOADING)
    }

    override fun onPause() {
        AgentWebLifecycle.pause(mAgentWeb)
        super.onPause()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadWebPage()
        // The refresh indicator stops as soon as the load is requested, not when the page finishes
        // loading.
        mRefreshLayout?.finishRefresh(true)
    }

    override fun onResume() {
        // super runs first here, while pause and destroy call AgentWeb before super.
        super.onResume()
        AgentWebLifecycle.resume(mAgentWeb)
    }
}
