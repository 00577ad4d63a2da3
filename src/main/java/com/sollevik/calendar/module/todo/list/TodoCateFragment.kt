package com.sollevik.calendar.module.todo.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import calendar.OnYearMonthChangedListener
import android.graphics.Color
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.sollevik.calendar.R
import com.sollevik.calendar.common.ClickActionExecutor
import com.sollevik.calendar.databinding.PullToRefreshListLayoutBinding
import com.sollevik.calendar.lib.base.BaseV2Fragment
import com.sollevik.calendar.module.todo.home.UserHomeData
import com.ixvatec.scaffold.stateview.ViewState
import app.calendar.CalendarDayHelper
import ui.view.DimensionUtils
import time2.TimeTicker
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class TodoCateFragment : BaseV2Fragment<PullToRefreshListLayoutBinding>(), OnRefreshListener, OnYearMonthChangedListener {

    /**
     * Read from the arguments once, then changed in place by onYearMonthChanged, so every later
     * load sends the updated "page" entry.
     */
    private val requestParams: HashMap<String, String> by lazy {
        requireArguments().getSerializable("params") as HashMap<String, String>
    }

    private val viewModel by viewModels<TodoCateViewModel>()

    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun loadData() {
        super.loadData()
        // The loading state appears only while the list has no rows, so a reload over existing
        // rows keeps them visible.
        if (binding.rvList.childCount == 0) {
            multiStateView?.setViewState(ViewState.LOADING)
        }
        viewModel.loadTodoList(requestParams)
    }

    /**
     * Set when the month changes while the fragment is below RESUMED. Cleared when the view is
     * created and when a month change reloads at once.
     */
    private var needRefreshWhenOnResume = false

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        needRefreshWhenOnResume = false
        binding.apply {
            refreshLayout.setOnRefreshListener(this@TodoCateFragment)
            refreshLayout.setBackgroundColor(Color.parseColor("#F4F4F4"))
            val padding = DimensionUtils.dpToPxInt(12f)
            rvList.setPadding(padding, padding, padding, padding)
            rvList.linear()
                .divider {
                    setDivider(DimensionUtils.dpToPxInt(7f), false)
                }
                .setup {
                    addType<UserHomeData.Todo>(R.layout.user_home_todo_item)
                    onClick(R.id.ctl_todo_item) {
                        ClickActionExecutor.openScheme((getModel<UserHomeData.Todo>()).scheme)
                    }
                    addType<String>(R.layout.user_home_todo_date)
                }
            viewModel.result.observe(this@TodoCateFragment) { result ->
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh()
                }
                if (result.isSuccess) {
                    val todoData = result.getOrThrow()
                    // Flatten the groups into a date header followed by its todos
                    val items = arrayListOf<Any>()
                    for (todoByDate in todoData.list) {
                        // A title already in the list is not added again, so groups "Mon" [a] and
                        // "Mon" [b] produce "Mon", a, b.
                        if (!items.contains(todoByDate.title)) {
                            items.add(todoByDate.title)
                        }
                        items.addAll(todoByDate.todos)
                    }
                    rvList.models = items
                    // Empty when there are no groups or every group is empty.
                    if (rvList.models.isNullOrEmpty()) {
                        multiStateView?.setViewState(ViewState.EMPTY)
                    } else {
                        multiStateView?.setViewState(ViewState.CONTENT)
                    }
                } else {
                    multiStateView?.setViewState(ViewState.ERROR)
                }
            }
            TimeTicker.getTicker().observe(this@TodoCateFragment) {
                viewModel.loadTodoList(requestParams)
            }
            multiStateView?.setStateLayout(ViewState.EMPTY, R.layout.todo_list_empty_layout)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.loadTodoList(requestParams)
    }

    override fun onResume() {
        super.onResume()
        if (needRefreshWhenOnResume) {
            viewModel.loadTodoList(requestParams)
        }
    }

    override fun onYearMonthChanged(year: Int, month: Int) {
        // Points the request at the first day of the chosen month.
        requestParams["page"] =
            CalendarDayHelper.formatDateKey(year, month, 1)
        // A load made while hidden is postponed until the fragment is resumed.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            needRefreshWhenOnResume = true
        } else {
            needRefreshWhenOnResume = false
            viewModel.loadTodoList(requestParams)
        }
    }

}
