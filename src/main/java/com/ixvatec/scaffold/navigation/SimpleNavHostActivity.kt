/*
 * Hosts a navigation graph inside a fixed container layout. The binding inflates the container,
 * and the app bar and multi-state views are withheld by returning null. onPageViewCreated then
 * looks up the NavHostFragment, inflates the graph and sets it. Subclasses must supply the graph
 * id and may override the start destination and the start arguments, which default to the
 * launching intent's extras.
 */
package com.ixvatec.scaffold.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.ixvatec.scaffold.R
import com.ixvatec.scaffold.base.BaseScaffoldActivity
import com.ixvatec.scaffold.databinding.ScaffoldNavigationContainerBinding
import multistate.MultiStateView

/**
 * 简单嵌套导航的基础框架，导航布局已经内置。
 *
 * 注意：
 * 1. AppBarView 和 MultiStateView 不可用。
 * 2. 导航的基础内容已在 onPageViewCreated 中加载完成，无需主动调用。
 */
abstract class SimpleNavHostActivity : BaseScaffoldActivity<ScaffoldNavigationContainerBinding, View>() {

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ScaffoldNavigationContainerBinding {
        // Inflated without the container, so container and attachToRoot are ignored.
        return ScaffoldNavigationContainerBinding.inflate(inflater)
    }

    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onCreateMultiStateView(): MultiStateView? {
        return null
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // The cast fails with an exception unless the container layout holds a NavHostFragment
        // under nav_host_fragment.
        val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = fragment.navController

        val navInflater = navController.navInflater
        val graph = navInflater.inflate(getNavGraphId())

        // 0 keeps the start destination declared in the graph XML.
        if (getStartDestinationId() != 0) {
            graph.setStartDestination(getStartDestinationId())
        }

        // 注意：这里的 arguments 会被传递给起始目的地
        navController.setGraph(graph, getNavArguments())
    }

    override fun loadData() {
    }

    open fun getStartDestinationId(): Int = 0

    abstract fun getNavGraphId(): Int

    open fun getNavArguments(): Bundle? = intent.extras

}
