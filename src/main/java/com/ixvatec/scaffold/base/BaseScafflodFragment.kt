/*
 * A base fragment that builds its view from a ViewBinding, which ScaffoldLayout wraps with an
 * optional app bar and multi-state view. Once the view exists, it runs the page's setup and then
 * the first data load. Subclasses supply the binding, app bar and state view through the
 * PageContract hooks that onCreateView calls, and they do their own setup in onPageViewCreated.
 */
package com.ixvatec.scaffold.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import multistate.MultiStateView
import scaffold.PageContract
import scaffold.ScaffoldLayout

/**
 * The fragment counterpart of [BaseScaffoldActivity]: the page's binding, wrapped with its app bar and
 * multi-state view, is the fragment's view.
 */
abstract class BaseScafflodFragment<VB : ViewBinding, AppBarView : View> : Fragment(), PageContract<VB> {

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var binding: VB
    var appBarView: AppBarView? = null
    var multiStateView: MultiStateView? = null

    /**
     * True once the first loadData has run.
     */
    var isLazyInitCompleted = false
        private set

    /**
     * False before onCreateView has made the binding.
     */
    fun isBindingAvailable(): Boolean = this::binding.isInitialized

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = onCreateViewBinding(inflater, container, false)
        @Suppress("UNCHECKED_CAST")
        appBarView = onCreateAppBarView() as? AppBarView
        multiStateView = onCreateMultiStateView()
        return ScaffoldLayout.wrapWithScaffold(requireContext(), binding.root, appBarView, multiStateView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onPageViewCreated(savedInstanceState)
        // loadData runs after onPageViewCreated, so the views it fills are already set up. The
        // flag is raised only after loadData returns.
        loadData()
        isLazyInitCompleted = true
    }
}
