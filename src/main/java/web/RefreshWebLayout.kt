/*
 * Nests the web view in a full-size ConstraintLayout inside a full-size SmartRefreshLayout, and
 * hands AgentWeb the web view and the outer layout.
 */
package web

import android.content.Context
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.just.agentweb.IWebLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sollevik.calendar.view.ScrollBridgeWebView

/**
 * Web layout for AgentWeb: a pull-to-refresh layout around a container holding the bridge web view.
 */
class RefreshWebLayout(context: Context?) : IWebLayout<ScrollBridgeWebView, SmartRefreshLayout> {

    /** Holds the web view; pages that draw under the title bar add the title bar here. */
    val webViewContainer = ConstraintLayout(requireNotNull(context))

    override val webView = ScrollBridgeWebView(requireNotNull(context))

    override val layout = SmartRefreshLayout(context)

    init {
        // -1 is MATCH_PARENT for both sizes; a null context fails at requireNotNull before any
        // view is built.
        webViewContainer.addView(webView, ViewGroup.LayoutParams(-1, -1))
        layout.addView(webViewContainer, ViewGroup.LayoutParams(-1, -1))
    }
}
