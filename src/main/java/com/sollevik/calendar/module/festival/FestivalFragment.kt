/*
 * Shows a web page in an AgentWeb view that sits inside a pull-to-refresh layout.
 * onPageViewCreated builds the web view without loading a page. loadData, pull-to-refresh and
 * onPageRefresh all load it through loadWebPage, which adds the top bar height to the URL. Pause,
 * resume and destroy are forwarded to AgentWebLifecycle. Nav-button requests from the page set the
 * app bar's right button.
 */
package com.sollevik.calendar.module.festival

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.sollevik.calendar.R
import com.sollevik.calendar.common.jsbridge.model.JsNavBtnConfig
import com.sollevik.calendar.databinding.FestivalFragmentLayoutBinding
import com.sollevik.calendar.lib.base.BaseV2Fragment
import com.just.agentweb.AgentWeb
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.ixvatec.scaffold.stateview.ViewState
import com.zackratos.ultimatebarx.ultimatebarx.statusBarHeight
import app.common.PageRefreshListener
import jsbridge.handlers.NavButtonHandler
import app.http.HttpRequestBuilder
import app.jsbridge.BridgeWebViewSetup
import app.jsbridge.CustomWebSettings
import ui.view.DimensionUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import web.AgentWebLifecycle
import web.MultiStateWebUIController
import web.RefreshWebLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class FestivalFragment : BaseV2Fragment<FestivalFragmentLayoutBinding>(),
    OnRefreshListener,
    NavButtonHandler.NavButtonCallback,
    PageRefreshListener {

    /**
     * Both fields stay null until onPageViewCreated runs, so later callers use safe calls on them.
     */
    private var mAgentWeb: AgentWeb? = null
    private var mRefreshLayout: SmartRefreshLayout? = null

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        val refreshWebLayout = RefreshWebLayout(activity)
        mRefreshLayout = refreshWebLayout.layout
        mRefreshLayout!!.setOnRefreshListener(this)

        // The top padding keeps the app bar below the status bar.
        binding.flAppbarRootLayout.setPadding(0, statusBarHeight, 0, 0)

        // go(null) loads no page; loadWebPage sets the URL later.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.container, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT))
            .closeIndicator()
            .setAgentWebUIController(MultiStateWebUIController(multiStateView))
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setAgentWebWebSettings(CustomWebSettings())
            .setWebLayout(refreshWebLayout)
            .createAgentWeb()
            .ready()
            .go(null)

        // The bridge is given the same web view, app bar and state view that AgentWeb uses, so
        // page scripts can act on them.
        BridgeWebViewSetup.attach(refreshWebLayout.webView, appBarView, multiStateView)
    }

    override fun onNavBtnCallback(btnInfo: JsNavBtnConfig) {
        NavButtonHandler.applyRightButton(requireActivity(), appBarView, btnInfo)
    }

    override fun loadData() {
        loadWebPage()
    }

    private fun loadWebPage() {
        // Sums the heights in pixels before converting to dp. For example, a 72 px status bar plus
        // a 144 px title bar gives 216 px, which is 72 dp at density 3.
        val navbarHeight = statusBarHeight + Utils.getApp().resources.getDimension(R.dimen.title_bar_height)
        val pageUrl = HttpRequestBuilder.create("html/tool/jieqilist")
            .addParam("navbar_height", DimensionUtils.pxToDp(navbarHeight).toString())
            .build()
            .requestUrl
        LogUtils.d(pageUrl)
        // Clearing the history before every load means going back never returns to an earlier load
        // of the page.
        mAgentWeb?.webCreator?.webView?.clearHistory()
        mAgentWeb?.urlLoader?.loadUrl(pageUrl)
    }

    override fun onResume() {
        super.onResume()
        AgentWebLifecycle.resume(mAgentWeb)
    }

    override fun onPause() {
        // AgentWeb is paused before the fragment's own pause, and destroyed before
        // super.onDestroyView, while the view still exists.
        AgentWebLifecycle.pause(mAgentWeb)
        super.onPause()
    }

    override fun onDestroyView() {
        AgentWebLifecycle.destroy(mAgentWeb)
        super.onDestroyView()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadWebPage()
        // The refresh indicator is closed straight away and does not wait for the page to finish
        // loading.
        mRefreshLayout?.finishRefresh(true)
    }

    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onPageRefresh() {
        // The refresh is triggered only while the content is showing, so loading or error states
        // are left alone.
        if(multiStateView?.state == ViewState.CONTENT) {
            mRefreshLayout?.autoRefresh()
        }
    }
}
