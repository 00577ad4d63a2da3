/*
 * Hosts a feedback conversation web page inside an AgentWeb view and lets the user send text or
 * one picked image as feedback. ARouter injects the route params, which feed both the page URL and
 * every send call to FeedbackRepository. onPageViewCreated builds the web view and wires up
 * keyboard padding, the send action and the image button. Both send paths end in handleSendResult.
 * On a positive result code it clears the input and calls, through loadPage, a page JavaScript
 * function that fetches new messages.
 */
package com.sollevik.calendar.module.feedback

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import ui.view.ClickUtils
import app.http.ErrorMessages
import app.http.HttpRequestBuilder
import app.jsbridge.BridgeWebViewSetup
import app.jsbridge.CustomWebSettings
import app.location.LocationState
import web.MultiStateWebUIController
import web.RefreshWebLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.net.utils.scopeNetLife
import com.drake.net.utils.scopeDialog
import com.drake.tooltip.toast
import com.sollevik.calendar.common.pictureselector.PictureSelectorHelper
import com.sollevik.calendar.databinding.FeedbackBinding
import com.sollevik.calendar.lib.network.HttpResult
import com.sollevik.calendar.lib.network.HttpMethod
import com.sollevik.calendar.module.webview.BaseWebViewActivity
import com.just.agentweb.AgentWeb
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.smallbuer.jsbridge.core.BridgeWebView
import kotlin.jvm.JvmField

@Route(path = "/app/feedback")
class FeedbackActivity : BaseWebViewActivity<FeedbackBinding>() {

    /**
     * Taken from RefreshWebLayout, with pull-to-refresh kept and load-more turned off.
     */
    lateinit var refreshLayout: SmartRefreshLayout

    @JvmField
    @Autowired(name = "params")
    var params: HashMap<String, String> = HashMap()

    override lateinit var agentWeb: AgentWeb

    /**
     * An empty name reloads the whole page. Any other string runs as JavaScript in the current
     * page, as handleSendResult does with FE.getNewMessage().
     */
    override fun loadPage(funcName: String) {
        if (TextUtils.isEmpty(funcName)) {
            loadFeedbackPage()
        } else {
            agentWeb.jsAccessEntrace.quickCallJs(funcName)
        }
    }

    private fun loadFeedbackPage() {
        val requestParams = HashMap<String, String>()
        // Works on a copy, so the removals below leave params intact for the send calls. For
        // example, params holding need_login, url and id produce a request carrying only id.
        requestParams.putAll(params)
        requestParams.remove("need_login")
        requestParams.remove("url")

        val httpRequest =
            HttpRequestBuilder.create("/webview/help/feedbacks")
                .addParams(requestParams)
                .setMethod(HttpMethod.GET)
                .build()
        val targetUrl = httpRequest.requestUrl
        LogUtils.d(targetUrl)
        agentWeb.webCreator.webView.clearHistory()
        agentWeb.urlLoader.loadUrl(targetUrl)
    }

    override fun loadData() {
        super.loadData()
        loadFeedbackPage()
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        super.onPageViewCreated(savedInstanceState)
        ARouter.getInstance().inject(this)

        val webLayout = RefreshWebLayout(this)

        refreshLayout = webLayout.layout
        refreshLayout.setEnableLoadMore(false)

        // The web view fills binding.container, wrapped in the refresh layout, with multiStateView
        // showing its loading and error states.
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.container, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            .closeIndicator()
            .setAgentWebUIController(MultiStateWebUIController(multiStateView))
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setAgentWebWebSettings(CustomWebSettings())
            .setWebLayout(webLayout)
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .go(null)

        val webView: BridgeWebView = webLayout.webView
        BridgeWebViewSetup.attach(
            webView = webView,
            layout = appBarView,
            stateView = multiStateView
        )

        // Pads the bottom of the reply bar by each reported keyboard height, so the input stays
        // above the soft keyboard.
        KeyboardUtils.registerSoftInputChangedListener(this) { keyboardHeight ->
            binding.flReplay.setPadding(0, 0, 0, keyboardHeight)
        }
        binding.etInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the IME send action is consumed; returning false leaves every other action
                // to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendText(binding.etInput.text.toString())
                    return true
                }
                return false
            }
        })
        ClickUtils.setDebouncedClickDefault(binding.ivExpand) {
            openImagePicker()
        }
    }

    private fun openImagePicker() {
        // maxSelectNum is 1, so only the first result is used. A cancel or a result with no path
        // sends nothing.
        PictureSelectorHelper.requestGalleryImages(
            context = this,
            maxSelectNum = 1,
            showOriginalMenu = null,
            listener = object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result?.firstOrNull()?.availablePath?.let { path ->
                        sendImage(path)
                    }
                }

                override fun onCancel() {}
            }
        )
    }

    private fun sendText(message: String) {
        // Text that is empty or only whitespace never reaches the network.
        if (message.isBlank()) return
        scopeNetLife {
            val result = FeedbackRepository.sendTextFeedback(this, params, message)
            handleSendResult(result)
        }
    }

    private fun sendImage(imagePath: String) {
        // Image sending runs under a dialog that cannot be cancelled, while text sending uses a
        // lifecycle scope with no dialog.
        scopeDialog(cancelable = false) {
            val result = FeedbackRepository.sendImageFeedback(this, params, imagePath)
            handleSendResult(result)
        }
    }

    private fun handleSendResult(result: Result<HttpResult>) {
        // A successful request is not enough on its own: body.code must be above zero. A code of 0
        // or below shows body.message instead.
        if (result.isSuccess) {
            val body = result.getOrThrow()
            if (body.code > 0) {
                // This also runs after an image send, so it clears any text typed before picking
                // the image.
                binding.etInput.text?.clear()
                loadPage("FE.getNewMessage()")
            } else {
                ToastUtils.showShort(body.message)
            }
        } else {
            toast(ErrorMessages.getErrorMessage(result.exceptionOrNull()))
            // The stack trace is printed only when LocationState.isDebug() is true.
            if (LocationState.isDebug()) {
                result.exceptionOrNull()?.printStackTrace()
            }
        }
    }
}
