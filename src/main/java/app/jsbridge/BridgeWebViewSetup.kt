package app.jsbridge

import android.webkit.WebView
import com.blankj.utilcode.util.LogUtils
import com.sollevik.calendar.common.ClickActionExecutor
import com.sollevik.calendar.lib.base.CustomAppbarLayout
import com.smallbuer.jsbridge.core.BridgeTiny
import com.smallbuer.jsbridge.core.BridgeWebView
import com.smallbuer.jsbridge.core.BridgeWebViewClient
import com.ixvatec.scaffold.stateview.ViewState
import multistate.MultiStateView

/**
 *    功能 : webview 注入代理、标题栏、状态视图
 */
object BridgeWebViewSetup {
    fun attach(webView: BridgeWebView, layout: CustomAppbarLayout? = null, stateView: MultiStateView? = null){
        val bridgeTiny = BridgeTiny(webView)
        webView.webViewClient = object : BridgeWebViewClient(webView, bridgeTiny) {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                layout?.run {
                    // If the url is empty or the title is null or empty, the title is left
                    // unchanged.
                    if (url.isNotEmpty() && view.title?.isEmpty() == false) {
                        if (url.drop(1) == view.title!!.drop(1)) {
                            setPageTitle("")
                        } else {
                            setPageTitle(view.title)
                        }
                    }
                }
                // 页面加载完成执行FE.ready
                view.loadUrl("javascript:if(typeof FE.ready == 'function') FE.ready()")
                // Without a stateView this step is skipped.
                stateView?.setViewState(ViewState.CONTENT)
            }
        }
        // 拦截 bxwnl:// 链接，交由 ClickActionExecutor 处理
        webView.bridgeWebViewClient.setUrlLoadingInterceptor(object : BridgeWebViewClient.IUrlLoadingInterceptor {
            override fun onIntercept(url: String) {
                ClickActionExecutor.openScheme(url)
            }
            override fun shouldIntercept(url: String?): Boolean {
                LogUtils.e(url)
                // Null urls are never intercepted, and every url checked is logged at error level.
                return null != url && url.startsWith("bxwnl://")
            }
        })
    }
}
