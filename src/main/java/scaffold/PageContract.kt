/*
 * Declares the hooks a page supplies: building its view binding, optional app bar and multi-state
 * views, setup after view creation, and loading data.
 */
package scaffold

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import multistate.MultiStateView

interface PageContract<VB : ViewBinding> {
    fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): VB
    fun onCreateAppBarView(): View?
    fun onCreateMultiStateView(): MultiStateView?
    fun onPageViewCreated(savedInstanceState: Bundle?)
    fun loadData()
}
