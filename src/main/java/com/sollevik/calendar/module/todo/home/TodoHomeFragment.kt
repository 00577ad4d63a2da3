package com.sollevik.calendar.module.todo.home

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.*
import com.sollevik.calendar.R
import com.sollevik.calendar.common.ClickActionExecutor
import com.sollevik.calendar.databinding.TodoHomeBinding
import com.sollevik.calendar.databinding.TodoHomeHeaderBinding
import com.sollevik.calendar.lib.base.BaseV2Fragment
import com.sollevik.calendar.module.user.login.UserInfoHelper
import com.sollevik.calendar.module.user.profile.UserProfileActivity
import com.ixvatec.scaffold.stateview.ViewState
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import kotlinx.coroutines.launch
import app.common.AppSettings
import app.common.EventTracker
import app.common.TabPageCallback
import app.common.Result2
import time2.TimeTicker
import ui.view.ClickUtils
import ui.view.DimensionUtils

class TodoHomeFragment : BaseV2Fragment<TodoHomeBinding>(), TabPageCallback {
    private val viewModel by viewModels<TodoHomeViewModel>()
    private lateinit var headerBinding: TodoHomeHeaderBinding

    private fun initHeader() {
        headerBinding = binding.headerLayout
        // A top padding equal to the status bar height keeps the header content below the status
        // bar.
        headerBinding.root.setPadding(0, UltimateBarX.getStatusBarHeight(), 0, 0)
        // The badge shows by default until the noticeCount observer reports a count of zero or
        // less.
        headerBinding.ivActionMsg.showCirclePointBadge()

        // The avatar and the name share one debounced handler, and the profile screen is started
        // only inside the UserInfoHelper.runIfLoggedIn block.
        ClickUtils.setDebouncedClicksDefault(arrayOf<View>(headerBinding.ivUserAvatar, headerBinding.tvUserName)) {
            EventTracker.trackEvent("remind_data")
            UserInfoHelper.runIfLoggedIn {
                startActivity(Intent(requireActivity(), UserProfileActivity::class.java))
            }
        }

        ClickUtils.setDebouncedClickDefault(headerBinding.ivSetting) {
            EventTracker.trackEvent("remind_set")
            ARouter.getInstance().build("/app/setting").navigation()
        }

        ClickUtils.setDebouncedClickDefault(headerBinding.ivActionMsg) {
            EventTracker.trackEvent("remind_news")
            UserInfoHelper.runIfLoggedIn {
                ClickActionExecutor.openWebView("webview/notice/index")
            }
        }
    }

    private fun initRv() {
        // The tools list is a four-column grid with horizontal dividers of 14dp, converted to
        // pixels.
        binding.rvTools.grid(4).divider {
            orientation = DividerOrientation.HORIZONTAL
            setDivider(DimensionUtils.dpToPxInt(14f), false)
        }.setup {
            addType<UserHomeData.ToolItem>(R.layout.user_home_tools_recycle_item)

            // A tap on the item root reads the ToolItem bound to that row and opens its scheme.
            onClick(R.id.ll_tools_item) {
                val item = getModel<UserHomeData.ToolItem>()
                ClickActionExecutor.openScheme(item.scheme)
            }

        }
        binding.rvTodo.linear().divider {
            setDivider(DimensionUtils.dpToPxInt(7f))
        }.setup {
            addType<UserHomeData.Todo>(R.layout.user_home_todo_item)
            onClick(R.id.ctl_todo_item) {
                val item = getModel<UserHomeData.Todo>()
                ClickActionExecutor.openScheme(item.scheme)
            }
        }

        // Pull-to-refresh reuses the normal load path. The spinner is closed by the flow collector
        // when the next result arrives.
        binding.refreshLayout.setOnRefreshListener {
            refreshPageData()
        }
    }

    /**
     * 刷新页面数据(下拉刷新和状态页)
     */
    private fun refreshPageData() {
        //刷新时只有列表无数据时才使用状态页
        val models = binding.rvTodo.models
        if (models.isNullOrEmpty()) {
            multiStateView?.setViewState(ViewState.LOADING)
        }
        viewModel.loadUserHome()
    }

    private fun showData(data: UserHomeData) {

        binding.tvToolsName.text = data.tools.title
        binding.toolsMoreText.text = data.tools.more_text
        // An empty more-text also clears the compound drawables, so no icon is shown without a
        // label.
        if (TextUtils.isEmpty(data.tools.more_text)) {
            binding.toolsMoreText.setCompoundDrawables(null, null, null, null)
        }
        // The listener is registered again on each showData, so a click opens the scheme from the
        // latest data.
        ClickUtils.setDebouncedClickDefault(binding.toolsMoreText) {
            ClickActionExecutor.openScheme(data.tools.more_scheme)
        }
        binding.rvTools.models = data.tools.list

        binding.tvTodoTitleDesc.text = data.todo_title_desc
        binding.tvTodoMore.text = data.todo_more_text

        ClickUtils.setDebouncedClickDefault(binding.tvTodoMore) {
            ClickActionExecutor.openScheme(data.todo_more_scheme)
        }
        binding.rvTodo.models = data.todos

        binding.webActivityCardView.bindModel(requireActivity(), data.ad_data)
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        initHeader()
        initRv()

        //监听用户登录、退出,显示用户信息
        UserInfoHelper.getUserInfo().observe(this) {
            // A null user info is treated as logged out: placeholder text and the default avatar
            // are shown.
            if (it == null) {
                headerBinding.tvUserName.text = "立即登录，备份数据不丢失"
                headerBinding.ivUserAvatar.setActualImageResource(R.drawable.ic_avatar_default)
            } else {
                headerBinding.ivUserAvatar.setImageURI(it.avatar)
                headerBinding.tvUserName.text = it.nickname
            }
        }
        viewModel.noticeCount.observe(this) {
            if (it > 0) {
                headerBinding.ivActionMsg.showCirclePointBadge()
            } else {
                headerBinding.ivActionMsg.hiddenBadge()
            }
        }
        UserInfoHelper.getRefreshTime().observe(this) {
            // Reloads from refresh-time changes happen only once isLazyInitCompleted is true.
            if (isLazyInitCompleted) {
                refreshPageData()
            }
        }
        // Each ticker emission triggers the same guarded reload.
        TimeTicker.getTicker().observe(this) {
            if (isLazyInitCompleted) {
                refreshPageData()
            }
        }
        lifecycleScope.launch {
            // Each collector runs in its own child coroutine, because collect suspends. Two
            // collects in sequence would never reach the second one.
            launch {
                viewModel.readonlyUserHomeFlow.collect {
                    //关闭下拉状态
                    if (binding.refreshLayout.isRefreshing()) {
                        binding.refreshLayout.finishRefresh()
                    }
                    when (it) {
                        is Result2.Loading -> {
                            multiStateView?.setViewState(ViewState.LOADING)
                        }

                        is Result2.Failure -> {
                            multiStateView?.setViewState(ViewState.ERROR)
                        }

                        is Result2.Success -> {
                            // The data is bound before the state switches to content.
                            showData(it.payload)
                            //更新状态页
                            multiStateView?.setViewState(ViewState.CONTENT)
                        }
                    }
                }
            }

            launch {
                AppSettings.getWebActivityCardFlow().collect {
                    binding.webActivityCardView.updateVisibility(requireActivity(), it)
                }
            }
        }

    }

    /**
     * Returning null supplies no app bar view.
     */
    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads the notice count and the page data.
        viewModel.loadNoticeCount()
        refreshPageData()
    }

    /**
     * 重复选中当前tab时回调
     */
    override fun onTabReSelected() {
        // This only acts when content is showing and no refresh is running.
        if (multiStateView?.state == ViewState.CONTENT) {
            if (!binding.refreshLayout.isRefreshing()) {
                binding.scrollView.smoothScrollBy(0, 0)
            }
        }
    }


    /**
     * The base class's load hook goes through the same refresh path as every other trigger.
     */
    override fun loadData() {
        refreshPageData()
    }

}
