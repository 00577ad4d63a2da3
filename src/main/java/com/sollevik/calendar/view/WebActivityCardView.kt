/*
 * A dismissible card that embeds a web page sized to a width-to-height ratio from its model.
 * bindModel stores the model and shows the card only when the model has a URL and the app setting
 * allows it. showCard then sets the ratio, builds the request URL and loads it. The web view is
 * created on the first load and reused after that. The close button asks for confirmation, then
 * turns the setting off and hides the card.
 */
package com.sollevik.calendar.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.AppSettings
import app.common.EventTracker
import app.jsbridge.BridgeWebViewSetup
import app.jsbridge.CustomWebSettings
import web.RefreshWebLayout
import com.just.agentweb.AgentWeb
import com.sollevik.calendar.R
import com.sollevik.calendar.common.model.WebActivityCardModel
import com.sollevik.calendar.databinding.ViewWebActivityCardLayoutBinding
import com.sollevik.calendar.module.webview.UrlBuilder
import com.smallbuer.jsbridge.core.BridgeWebView
import kotlin.math.absoluteValue
import ui.view.ClickUtils

class WebActivityCardView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    val binding: ViewWebActivityCardLayoutBinding

    /**
     * Null until the first loadWeb; whether it is set decides between creating and reusing the web
     * view.
     */
    private var agentWeb: AgentWeb? = null
    private var model: WebActivityCardModel? = null

    init {
        val view = View.inflate(context, R.layout.view_web_activity_card_layout, this)
        binding = ViewWebActivityCardLayoutBinding.bind(view)
        binding.ivClose.setColorFilter(Color.WHITE)
        ClickUtils.setDebouncedClickDefault(binding.ivClose) {
            showHideConfirmDialog()
        }
        // Starts hidden until updateVisibility shows it.
        this.visibility = View.GONE
    }

    private fun setWebViewWidthAndHeight(config: WebActivityCardModel) {
        // absoluteValue keeps both sides positive, so width 750 and height -300 give "750:300".
        val ratioStr =
            "${config.width.absoluteValue}:${config.height.absoluteValue}"
        val layoutParams = binding.webContainer.layoutParams as ConstraintLayout.LayoutParams
        // An unchanged ratio returns early, so the layout params are not reassigned.
        if (layoutParams.dimensionRatio == ratioStr) {
            return
        }
        layoutParams.dimensionRatio = ratioStr
        binding.webContainer.layoutParams = layoutParams
    }

    fun loadWeb(activity: Activity, url: String) {
        if (agentWeb == null) {
            // Empties the container before the new web view is attached to fill it at
            // MATCH_PARENT.
            binding.webContainer.removeAllViews()
            agentWeb = AgentWeb.with(activity)
                .setAgentWebParent(binding.webContainer, FrameLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .setAgentWebWebSettings(CustomWebSettings())
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setWebLayout(RefreshWebLayout(activity).apply { layout.setEnableRefresh(false) })
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(url)
            // The cast throws unless the created web view is a BridgeWebView.
            BridgeWebViewSetup.attach(agentWeb!!.webCreator.webView as BridgeWebView,
                null,
                null)
        } else {
            // History is cleared first, so back navigation cannot return to the earlier card's
            // page.
            agentWeb!!.webCreator.webView.clearHistory()
            agentWeb!!.webCreator.webView.loadUrl(url)
        }
    }

    fun updateVisibility(activity: Activity, show: Boolean, requestLayoutAndLoadWeb: Boolean = true) {
        // The card can show only when asked to and the model has a URL; a null model counts as
        // having no URL.
        val canDisplay = show && !isUrlEmpty()
        if (!canDisplay) {
            if (visibility != View.GONE) {
                this.visibility = View.GONE
            }
        } else {
            if (visibility != View.VISIBLE) {
                this.visibility = View.VISIBLE
                // With false, the card turns visible without loading anything. bindModel passes
                // false and then calls showCard itself.
                if (!requestLayoutAndLoadWeb) {
                    return
                }
                model?.let { model ->
                    showCard(activity, model)
                }
            }
        }
    }

    fun bindModel(activity: Activity, card: WebActivityCardModel?) {
        card ?: return
        this.model = card
        val displayPortCard = AppSettings.isWebActivityCardEnabled()
        // If the card was already visible, updateVisibility changes nothing, and showCard below
        // still loads the new model.
        updateVisibility(activity, if (isUrlEmpty()) false else displayPortCard, false)
        if (visibility == View.VISIBLE) {
            showCard(activity, card)
        }
    }

    fun showCard(activity: Activity, card: WebActivityCardModel) {
        setWebViewWidthAndHeight(card)
        // Only xauth == 2 sets the builder's boolean flag, and the params are copied into a
        // mutable map for the builder.
        val url = UrlBuilder.buildRequestUrl(card.url, card.params.toMutableMap(), card.xauth == 2)
        loadWeb(activity, url)
    }

    fun showHideConfirmDialog() {
        AlertDialog.Builder(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
            .setMessage("确认要隐藏领取入口吗？隐藏后可以在设置页面开启哦。")
            .setNegativeButton("取消", null)
            .setPositiveButton("确认") { di, i ->
                EventTracker.trackEvent(model?.close_umeng_params)
                // This turns the setting off and hides the card.
                AppSettings.setWebActivityCardEnabled(false)
                this@WebActivityCardView.visibility = View.GONE
            }
            .show()
    }

    /**
     * True for a null model as well as for a null or empty URL.
     */
    fun isUrlEmpty() = model?.url.isNullOrEmpty()
}
