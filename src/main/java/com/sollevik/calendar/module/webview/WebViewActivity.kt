/*
 * Routed activity that shows one H5 page whose URL and options come from the routed params map.
 * onPageViewCreated injects params, styles the app bar from "style", and may lay the web container
 * under a transparent title bar when hide_nav is 2 or 3. It then builds the AgentWeb inside a
 * pull-to-refresh layout and attaches the JS bridge. reloadPage rebuilds the URL from params on
 * the first load, on pull-to-refresh and on an empty loadPage call, while a non-empty name is run
 * as a JS function instead. With hide_nav 2, vertical scrolling fades the title bar from
 * transparent to white over titleBarHeight pixels.
 */
package com.sollevik.calendar.module.webview

import ui.view.DimensionUtils
import android.animation.ArgbEvaluator
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import web.RefreshWebLayout
import web.MultiStateWebUIController
import app.jsbridge.BridgeWebViewSetup
import app.jsbridge.CustomWebSettings
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.sollevik.calendar.R
import com.sollevik.calendar.common.jsbridge.model.JsNavBtnConfig
import com.sollevik.calendar.common.jsbridge.model.JsNavConfig
import com.sollevik.calendar.databinding.TuangouFragmentLayoutBinding
import com.sollevik.calendar.view.ScrollBridgeWebView
import com.just.agentweb.AgentWeb
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import jsbridge.handlers.NavButtonHandler
import jsbridge.handlers.NavConfigHandler
import kotlin.jvm.JvmField
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 由URL链接动态加载H5页面（单页面，无TAB切换）的Activity
 */
@Route(path = "/app/webview")
class WebViewActivity : BaseWebViewActivity<TuangouFragmentLayoutBinding>(), NavButtonHandler.NavButtonCallback,
    NavConfigHandler.NavConfigCallback, OnRefreshListener {
    /**
     * 路由参数
     */
    @Autowired(name = "params")
    @JvmField
    var params = HashMap<String, String>()

    /**
     * 标题栏过渡色的估值器
     */
    private val argbEvaluator = ArgbEvaluator()
    // 标题栏完成过渡所需的滚动距离
    private val titleBarHeight = DimensionUtils.dpToPxInt(120f)
    /**
     * This is set only when hide_nav is 2; while it is null, updateTitleBarAlpha does nothing.
     */
    private var titleBarRootLayout: View? = null
    private var titleTextColor = Color.WHITE
    /**
     * This is assigned in onPageViewCreated; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAgentWeb: AgentWeb

    override val agentWeb: AgentWeb
        get() = mAgentWeb

    private lateinit var  refreshLayout: SmartRefreshLayout

    private lateinit var webViewContainer: ConstraintLayout
    override fun loadPage(funcName: String) {
        // An empty name means a full reload from params. Any other name is run as JS in the
        // current page, for example a pending setWebTitle callback.
        if (TextUtils.isEmpty(funcName)) {
            reloadPage()
        } else {
            mAgentWeb.jsAccessEntrace.quickCallJs(funcName)
        }
    }

    /**
     * 适配不同的页面变体的状态栏样式
     */
    private fun adjustLayoutConstraint(hideNav: Boolean, hideNavValue: String) {
        if (hideNav && appBarView != null) {
            // ConstraintLayout
            val layout = binding.root.parent.parent as ConstraintLayout
            val agentWebContainer = binding.root.parent as ViewGroup
            val rootId = agentWebContainer.id
            val constraintSet = ConstraintSet()
            constraintSet.clone(layout)
            // MATCH_CONSTRAINT sizes and edges tied to the parent stretch the web container over
            // the whole area, including under the title bar.
            constraintSet.constrainWidth(rootId, ConstraintSet.MATCH_CONSTRAINT)
            constraintSet.constrainHeight(rootId, ConstraintSet.MATCH_CONSTRAINT)
            constraintSet.connect(rootId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            constraintSet.connect(rootId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.connect(rootId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            constraintSet.connect(rootId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constraintSet.applyTo(layout)
            // The title bar is taken to be the layout's first child. For hide_nav 3 it is removed
            // outright; for 2 it is moved into the web container so it floats over the page.
            val titleLayout = layout.getChildAt(0)
            layout.removeView(titleLayout)
            if (hideNavValue == "2") {
                webViewContainer.addView(titleLayout)
                titleBarRootLayout = titleLayout
            }
            // The bar starts fully transparent. The call to updateTitleBarAlpha(0f) has an effect
            // only when the title bar was moved, that is, for hide_nav 2.
            appBarView?.setup { setBackgroundColor(Color.TRANSPARENT) }
            updateTitleBarAlpha(0f)
        }
    }

    /**
     * 重新加载页面
     */
    private fun reloadPage() {
        // The copy leaves the routed map intact. need_login, reload and url are kept out of the
        // query, and url becomes the path: {url=/a, id=5, reload=1} builds from path /a with only
        // id=5 as a parameter.
        val params = HashMap<String, String>()
        params.putAll(this.params)
        params.remove("need_login")
        params.remove("reload")
        params.remove("url")
        // A missing url gives an empty path.
        val pathUrl = this.params["url"] ?: ""
        val url: String = UrlBuilder.buildRequestUrl(pathUrl, params)
        // 每次加载页面，清除加载原页面的历史记录后再加载
        mAgentWeb.webCreator.webView.clearHistory()
        LogUtils.d(url)
        mAgentWeb.urlLoader.loadUrl(url)
    }

    override fun loadData() {
        super.loadData()
        reloadPage()
    }

    override fun onNavBtnCallback(btnInfo: JsNavBtnConfig) {
        // Button updates from JS are applied only while the activity is resumed; a call arriving
        // in any other state is dropped, not queued.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            NavButtonHandler.applyRightButton(this, appBarView, btnInfo)
        }
    }

    public override fun onPageViewCreated(savedInstanceState: Bundle?) {
        super.onPageViewCreated(savedInstanceState)
        // This must run before params is read below, because it fills params from the intent
        // extra.
        ARouter.getInstance().inject(this)
        val layout = RefreshWebLayout(this)
        layout.layout.setEnableLoadMore(false)
        // This has to be set before adjustLayoutConstraint, which may add the title bar to it.
        webViewContainer = layout.webViewContainer

        // 根据style参数设置导航栏样式
        appBarView?.setup {
            when (this@WebViewActivity.params["style"]) {
                "black" -> applyDarkStyle()
                "white" -> applyLightStyle()
                else -> applyRedStyle()
            }
        }

        // hide_nav为2或3时导航栏透明，hide_title为2时标题文字透明
        val hideNavValue = params["hide_nav"] ?: ""
        // Any other value, including a missing one, keeps the normal opaque bar.
        val hideNav = ( hideNavValue== "2" || hideNavValue== "3")
        adjustLayoutConstraint(hideNav, hideNavValue)
        // titleTextColor is also the start colour of the title fade in updateTitleBarAlpha, so the
        // title stays invisible at zero scroll and blends toward black as the page scrolls.
        if (params["hide_title"] == "2") {
            titleTextColor = Color.TRANSPARENT
            appBarView?.getPageTitleView()?.setTextColor(titleTextColor)
        }

        refreshLayout = layout.layout
        refreshLayout.setOnRefreshListener(this)
        // The web view is hosted in binding.container, reports load states to multiStateView and
        // uses the refresh layout as its web layout. go(null) passes no URL; the page is loaded by
        // reloadPage from loadData.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.container, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            .closeIndicator()
            .setAgentWebUIController(MultiStateWebUIController(multiStateView))
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setAgentWebWebSettings(CustomWebSettings())
            .setWebLayout(layout)
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .go(null)

        BridgeWebViewSetup.attach(layout.webView, appBarView, multiStateView)
        // Scroll-linked fading is bound only for the transparent-nav variants, and only when the
        // web view is a ScrollBridgeWebView.
        if (hideNav) {
            val webView = layout.webView
            if (webView is ScrollBridgeWebView) {
                bindScrollListener(webView)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        reloadPage()
        // The spinner is closed at once with success, without waiting for the new page to finish
        // loading.
        this.refreshLayout.finishRefresh(true)
    }

    override fun onNavConfig(config: JsNavConfig) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            NavConfigHandler.applyPageTitle(this, appBarView, config)
        }
    }

    /**
     * 随滚动距离的变化而更新标题栏的透明度
     */
    private fun bindScrollListener(webView: ScrollBridgeWebView) {
        webView.customScrollChangedListener = (object: ScrollBridgeWebView.OnScrollChangedListener{
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                // t is the vertical scroll offset, and the fraction is clamped at 1. Scrolling
                // half of titleBarHeight gives 0.5, and anything past titleBarHeight gives 1.
                val fraction = Math.min(1f, t * 1f / titleBarHeight)
                updateTitleBarAlpha(fraction)
            }
        })
    }

    /**
     * 随着滑动距离的变化改变标题栏样式
     */
    private fun updateTitleBarAlpha(alpha: Float) {
        val layout = titleBarRootLayout ?: return
        // The last applied alpha is cached in the view tag, starting from -1 so that the first
        // call always applies; a repeated value returns early.
        val oldAlpha = (layout.tag ?: -1f) as Float
        if (oldAlpha == alpha)
            return
        layout.tag = alpha

        // The background is interpolated from transparent at 0 to opaque white at 1.
        layout.setBackgroundColor(argbEvaluator.evaluate(alpha, Color.TRANSPARENT, Color.WHITE) as Int)
        val appBarView = appBarView
        if (appBarView != null) {
            val image = appBarView.getBackImageView()
            // The back icon's tag holds its own last alpha, so setImageResource runs only when
            // that value changes. Below 0.5 the gray icon is shown, and from 0.5 on the regular
            // one.
            val tag = image.tag ?: -1f
            if (tag != alpha) {
                image.setImageResource(if (alpha < 0.5f) R.drawable.title_bar_gray_back else R.drawable.title_bar_back)
                image.tag = alpha
            }
            // The title and right-hand text blend from titleTextColor at 0 to black at 1.
            val color = argbEvaluator.evaluate(alpha, titleTextColor, Color.BLACK) as Int
            appBarView.getPageTitleView().setTextColor(color)
            appBarView.getRightTextView().setTextColor(color)
        }
    }
}
