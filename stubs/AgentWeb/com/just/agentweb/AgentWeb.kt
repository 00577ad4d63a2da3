// Stand-in for AgentWeb (com.just.agentweb), not served: builds a WebView (or takes the one of a given
// IWebLayout) inside a parent view, applies settings, reports page loading to a UI controller and gives
// access to URL loading, page JavaScript and the WebView's lifecycle.
package com.just.agentweb

import android.app.Activity
import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import org.json.JSONObject

class AgentWeb private constructor(builder: CommonBuilder) {

    enum class SecurityType { DEFAULT_CHECK, STRICT_CHECK }

    private val activity = builder.activity
    private val parent = builder.parent
    private val layoutParams = builder.layoutParams
    private val webLayout = builder.webLayout
    private val settings = builder.settings
    /**
     * With no controller set, this stub's base controller does nothing, so a failed page shows
     * nothing; AgentWeb's default controller shows its own error page when the main frame fails.
     */
    private val uiController = builder.uiController ?: AgentWebUIControllerImplBase()
    private val interceptUnknownUrl = builder.interceptUnknownUrl
    private var view: WebView? = null
    private var mainFrameFailed = false

    internal fun ready() {
        if (view != null) return
        val layout = webLayout?.layout
        val webView = webLayout?.webView ?: WebView(activity)
        view = webView
        parent.addView(layout ?: webView, layoutParams)
        if (settings != null) settings.toSetting(webView) else webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                mainFrameFailed = false
                uiController.onLoading(url)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                if (request.isForMainFrame) {
                    mainFrameFailed = true
                    uiController.onMainFrameError(
                        view, error.errorCode, error.description?.toString(), request.url.toString()
                    )
                }
            }

            // Non-http links such as tel: are never handed to another app here, unlike AgentWeb,
            // which starts an activity for them; without the flag, the WebView tries to load them
            // itself.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // with interceptUnkownUrl, links the WebView cannot open (app schemes) are dropped
                val scheme = request.url.scheme ?: return false
                return interceptUnknownUrl && !scheme.startsWith("http")
            }
        }
        // Only progress is handled. AgentWeb's chrome client also answers file choosers and
        // geolocation prompts, which this plain client leaves unanswered.
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (newProgress >= 100) {
                    uiController.onCancelLoading()
                    if (!mainFrameFailed) uiController.onShowMainFrame()
                }
            }
        }
    }

    private val webView: WebView
        get() = view ?: throw IllegalStateException("AgentWeb is not ready")

    val webCreator: WebCreator
        get() = object : WebCreator {
            override val webView: WebView get() = this@AgentWeb.webView
        }

    val urlLoader: IUrlLoader
        get() = IUrlLoader { url ->
            mainFrameFailed = false
            uiController.onLoading(url)
            webView.loadUrl(url ?: return@IUrlLoader)
        }

    val jsAccessEntrace: JsAccessEntrace
        get() = JsAccessEntrace { method, params ->
            val args = params.joinToString(",") { JSONObject.quote(it) }
            webView.evaluateJavascript("javascript:$method($args)", null)
        }

    val webLifeCycle: WebLifeCycle
        get() = object : WebLifeCycle {
            override fun onResume() {
                webView.onResume()
                webView.resumeTimers()
            }

            override fun onPause() {
                webView.onPause()
                webView.pauseTimers()
            }

            override fun onDestroy() {
                (webView.parent as? ViewGroup)?.removeView(webView)
                webView.stopLoading()
                webView.destroy()
            }
        }

    class AgentBuilder internal constructor(private val activity: Activity) {
        fun setAgentWebParent(parent: ViewGroup, layoutParams: ViewGroup.LayoutParams) =
            CommonBuilder(activity, parent, layoutParams)
    }

    class CommonBuilder internal constructor(
        internal val activity: Activity,
        internal val parent: ViewGroup,
        internal val layoutParams: ViewGroup.LayoutParams
    ) {
        internal var webLayout: IWebLayout<*, *>? = null
        internal var settings: IAgentWebSettings<*>? = null
        internal var uiController: AgentWebUIControllerImplBase? = null
        internal var interceptUnknownUrl = false

        /** This stand-in draws no progress indicator, so there is nothing to close. */
        fun closeIndicator() = this

        fun setAgentWebUIController(controller: AgentWebUIControllerImplBase?) = apply { uiController = controller }

        /** The stand-in opens no extra JavaScript interfaces, whatever the type. */
        fun setSecurityType(type: SecurityType) = this

        fun setAgentWebWebSettings(settings: IAgentWebSettings<*>?) = apply { this.settings = settings }

        fun setWebLayout(webLayout: IWebLayout<*, *>?) = apply { this.webLayout = webLayout }

        fun interceptUnkownUrl() = apply { interceptUnknownUrl = true }

        fun createAgentWeb() = PreAgentWeb(AgentWeb(this))
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity) = AgentBuilder(activity)

        @JvmStatic
        fun with(fragment: Fragment) = AgentBuilder(fragment.requireActivity())
    }
}
