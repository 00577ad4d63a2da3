/*
 * Adapts a StateLayout to the scaffold's MultiStateView interface. convertContentView wraps the
 * page content in a StateLayout, and that must happen first, since every other method works
 * through the nullable stateLayout field and does nothing while it is null. ViewState values map
 * to StateLayout show calls and statuses, and state-change callbacks are forwarded to a single
 * listener. Click listeners are stored per state and view id until that state is shown.
 */
package com.sollevik.calendar.lib.base

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.drake.statelayout.StateLayout
import com.drake.statelayout.Status
import com.sollevik.calendar.lib.R
import com.ixvatec.scaffold.stateview.ViewState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import multistate.MultiStateView
import multistate.OnStateChangedListener
import app.statelayout.StateHandler

class StateLayoutDelegateImpl : MultiStateView {


    private var stateLayout: StateLayout? = null
    private var stateListener: OnStateChangedListener? = null
    private var lifecycleScope: LifecycleCoroutineScope? = null
    /**
     * Each entry holds a state, a view id and a listener; setClickListener keeps at most one entry
     * per state and id pair.
     */
    private val pendingClickListeners = mutableListOf<Triple<ViewState, Int, View.OnClickListener?>>()

    override fun convertContentView(contentView: View): View {
        val stateLayout = StateLayout(contentView.context)
        stateLayout.id = R.id.state_layout
        // Assigned before the setStateLayout calls below, which write through this field and would
        // have no effect while it is null.
        this.stateLayout = stateLayout

        // -1 is MATCH_PARENT in both dimensions, so the content fills the state layout.
        stateLayout.addView(contentView, ViewGroup.LayoutParams(-1, -1))
        stateLayout.setContent(contentView)
        stateLayout.stateChangedHandler = StateHandler.DEFAULT

        // 默认布局
        setStateLayout(ViewState.EMPTY, R.layout.state_layout_empty)
        setStateLayout(ViewState.LOADING, R.layout.state_layout_loading)
        setStateLayout(ViewState.ERROR, R.layout.state_layout_error)

        // Each StateLayout callback is mapped to the matching ViewState and passed to
        // notifyStateChanged with the lambda's receiver view and tag.
        stateLayout.onLoading { tag ->
            notifyStateChanged(ViewState.LOADING, this, tag)
        }

        stateLayout.onEmpty { tag ->
            notifyStateChanged(ViewState.EMPTY, this, tag)
        }

        // 显示错误视图时
        stateLayout.onError { tag ->
            notifyStateChanged(ViewState.ERROR, this, tag)
        }

        // 切换到内容视图时
        stateLayout.onContent { tag ->
            notifyStateChanged(ViewState.CONTENT, this, tag)
        }

        return stateLayout
    }

    override fun getStateView(): View? {
        return this.stateLayout
    }

    override fun setStateChangeListener(listener: OnStateChangedListener) {
        // The scope is looked up from the view tree only while it is still null. If stateLayout is
        // missing or has no lifecycle owner yet, the scope stays null, notifications are delivered
        // synchronously, and a later call tries the lookup again.
        if(lifecycleScope == null){
            lifecycleScope = stateLayout?.findViewTreeLifecycleOwner()?.lifecycleScope
        }
        this.stateListener = listener
    }

    override fun setStateLayout(state: ViewState, layoutRes: Int) {
        when (state) {
            ViewState.LOADING -> stateLayout?.loadingLayout = layoutRes
            ViewState.EMPTY -> stateLayout?.emptyLayout = layoutRes
            ViewState.ERROR -> stateLayout?.errorLayout = layoutRes
            else -> {}
        }
    }

    override fun setViewState(state: ViewState) {
        when (state) {
            ViewState.CONTENT -> stateLayout?.showContent()
            ViewState.LOADING -> stateLayout?.showLoading(refresh = false)
            ViewState.EMPTY -> stateLayout?.showEmpty()
            ViewState.ERROR -> stateLayout?.showError()
            else -> {}
        }
        // Runs after the show call so the views of the new state can be found, and the listeners
        // are reapplied on every show of that state. For example, the ERROR entry for tv_retry is
        // attached each time setViewState(ERROR) is called.
        pendingClickListeners.forEach { (viewState, id, listener) ->
            if (state == viewState) {
                stateLayout?.findViewById<View>(id)?.setOnClickListener(listener)
            }
        }
    }

    override val state: ViewState get() {
        // A missing layout or an unmapped status reads as CONTENT.
        return when (stateLayout?.status) {
            Status.CONTENT -> ViewState.CONTENT
            Status.LOADING -> ViewState.LOADING
            Status.EMPTY -> ViewState.EMPTY
            Status.ERROR -> ViewState.ERROR
            else -> ViewState.CONTENT
        }
    }

    private fun notifyStateChanged(state: ViewState, view: View, bundle: Any?) {
        if (lifecycleScope == null) {
            stateListener?.onStateChanged(state, view, bundle)
        } else {
            lifecycleScope?.launch {
                // 短暂延迟后再通知
                delay(50)
                stateListener?.onStateChanged(state, view, bundle)
            }
        }
    }

    /**
     * Only records listeners; they reach the views on the next setViewState of that state.
     */
    override fun setClickListener(state: ViewState, ids: IntArray, listener: View.OnClickListener?) {
        ids.forEach { id ->
            pendingClickListeners.removeAll { it.first == state && it.second == id }
            pendingClickListeners.add(Triple(state, id, listener))
        }
    }
}
