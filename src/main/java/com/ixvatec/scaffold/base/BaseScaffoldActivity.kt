/*
 * Builds the screen in a fixed order: inflate the subclass's binding, create the optional app bar
 * and multi-state view, and let ScaffoldLayout wrap them into the content view. onPageViewCreated
 * and then loadData run only after setContentView, so both can use these fields.
 */
package com.ixvatec.scaffold.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import scaffold.PageContract
import scaffold.ScaffoldLayout
import multistate.MultiStateView

abstract class BaseScaffoldActivity<VB : ViewBinding, AppBarView : View> : AppCompatActivity(),
    PageContract<VB> {

    /**
     * Set in onCreate before any callback; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
    var appBarView: AppBarView? = null
    var multiStateView: MultiStateView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 1) 创建 ViewBinding
        binding = onCreateViewBinding(layoutInflater, null, false)

        // 2) 创建 AppBarView
        @Suppress("UNCHECKED_CAST")
        appBarView = onCreateAppBarView() as? AppBarView

        // 3) 创建 MultiStateView
        multiStateView = onCreateMultiStateView()

        // 4) 构建骨架布局并设置
        val scaffold = ScaffoldLayout.wrapWithScaffold(
            this,
            binding.root,
            appBarView,
            multiStateView
        )
        setContentView(scaffold)

        // 5) 绑定逻辑回调
        onPageViewCreated(savedInstanceState)

        loadData()
    }

}
