/*
 * Maps AgentWeb's page callbacks to states of the state view: loading shows LOADING, a main frame
 * error shows ERROR and a shown main frame shows CONTENT. With a null state view each callback
 * does nothing.
 */
package web

import android.webkit.WebView
import com.ixvatec.scaffold.stateview.ViewState
import com.just.agentweb.AgentWebUIControllerImplBase
import multistate.MultiStateView

/**
 * Shows the page's loading and error states on the page's state view.
 */
class MultiStateWebUIController(private val multiStateView: MultiStateView?) : AgentWebUIControllerImplBase() {

    override fun onLoading(msg: String?) {
        multiStateView?.setViewState(ViewState.LOADING)
    }

    override fun onMainFrameError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        multiStateView?.setViewState(ViewState.ERROR)
    }

    override fun onShowMainFrame() {
        multiStateView?.setViewState(ViewState.CONTENT)
    }
}
