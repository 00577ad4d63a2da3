package com.sollevik.calendar.module.todo.detail

import app.common.EventTracker
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.http.HttpRequestBuilder
import time2.TimeTicker
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.sollevik.calendar.R
import com.sollevik.calendar.common.ClickActionExecutor
import com.sollevik.calendar.databinding.TodoDetailContentRecycleItemBinding
import com.sollevik.calendar.databinding.TodoDetailHeaderRecycleItemBinding
import com.sollevik.calendar.databinding.TodoDetailLayoutBinding
import com.sollevik.calendar.lib.base.BaseV2Activity
import com.sollevik.calendar.lib.network.HttpResult
import com.sollevik.calendar.lib.network.LoadingObserver
import com.sollevik.calendar.module.todo.add.TodoEditViewModel
import com.ixvatec.scaffold.stateview.ViewState
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import io.reactivex.rxjava3.functions.Function
import com.blankj.utilcode.util.GsonUtils
import kotlin.jvm.JvmField
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.http.ErrorMessages
import app.http.RxTransformers
import ui.view.ClickUtils
import ui.view.DimensionUtils
import visit.PageVisitRecorder

/**
 * 提醒详情页面
 */
@Route(path = "/todo/show")
class TodoShowActivity : BaseV2Activity<TodoDetailLayoutBinding>() {

    /**
     * ARouter.inject fills this from the "params" extra. It is sent unchanged as the request
     * parameters of loadData, and stays an empty map when nothing is injected.
     */
    @Autowired(name = "params")
    @JvmField
    var params: HashMap<String, String> = HashMap()

    /**
     * Used here only for deletion; its deleteResult decides when the page finishes.
     */
    private val viewModel: TodoEditViewModel by viewModels()

    /**
     * 获取页面数据
     */
    override fun loadData() {
        // The ?. call skips every state change when the base class provides no state view.
        multiStateView?.setViewState(ViewState.LOADING)
        HttpRequestBuilder.create("/v1/todo/show", params).toObservable()
            .compose(RxTransformers.parseResponse())
            .map(ResultParser)
            .compose(RxTransformers.applySchedulers())
            .subscribe(object :
                LoadingObserver<TodoDetailData>() {
                // The content state is set after binding, so the list is filled before it becomes
                // visible.
                override fun onSuccess(data: TodoDetailData) {
                    bindDetail(data)
                    multiStateView?.setViewState(ViewState.CONTENT)
                }

                // The list is not cleared here, so models from an earlier successful load stay in
                // the adapter.
                override fun onFailure(e: Throwable) {
                    ToastUtils.showShort(ErrorMessages.getErrorMessage(e))
                    multiStateView?.setViewState(ViewState.ERROR)
                }
            })
    }

    /**
     * The header object sits at position 0 and the items at positions 1..n, and the corner logic
     * in onBind relies on that order. For example, 3 items give 4 models: position 1 gets the top
     * corners and position 3 gets the bottom corners. The click listeners are reassigned on each
     * reload, so they always capture the newest data.
     */
    private fun bindDetail(data: TodoDetailData) {
        binding.rv.bindingAdapter.models = mutableListOf<Any>().apply {
            add(data)
            addAll(data.items)
        }

        ClickUtils.setDebouncedClickDefault(binding.stvShare) {
            ClickActionExecutor.openScheme(data.share_scheme)
        }

        ClickUtils.setDebouncedClickDefault(binding.stvEdit) {
            EventTracker.trackEvent("remind_detail_edit")
            ARouter.getInstance()
                .build("/todo/edit")
                .withSerializable("params", hashMapOf<String, Any>().apply {
                    put("id", data.id)
                    put("type", data.type)
                })
                .navigation()
        }

        // Deletion happens only after the dialog is confirmed, and its outcome arrives
        // asynchronously through viewModel.deleteResult.
        ClickUtils.setDebouncedClickDefault(binding.ivDelete) {
            EventTracker.trackEvent("remind_detail_delete")
            AlertDialog.Builder(this@TodoShowActivity)
                .setTitle("提示")
                .setMessage("确定删除吗？")
                .setPositiveButton("确定") { _, _ ->
                    viewModel.delete(hashMapOf<String, String>().apply {
                        put("id", data.id)
                        put("type", data.type)
                    })
                }
                .setNegativeButton("取消", null)
                .show()
        }
    }

    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {

        // This fills params from the route extras, so it must run before loadData reads params.
        ARouter.getInstance().inject(this)

        // The app bar is padded by the status-bar height so its content sits below the status bar.
        binding.rlAppBarLayout.setPadding(0, UltimateBarX.getStatusBarHeight(), 0, 0)
        binding.ivBack.setColorFilter(Color.WHITE)
        ClickUtils.setDebouncedClickDefault(binding.ivBack) {
            finish()
        }

        // Each model class maps to its own layout, and that layout id is the itemViewType checked
        // in onBind.
        binding.rv.linear().setup {
            addType<TodoDetailData>(R.layout.todo_detail_header_recycle_item)
            addType<TodoDetailData.Item>(R.layout.todo_detail_content_recycle_item)
            onBind {
                when (itemViewType) {

                    R.layout.todo_detail_header_recycle_item -> {
                        val data = getModel<TodoDetailData>()
                        val binding = TodoDetailHeaderRecycleItemBinding.bind(itemView)

                        binding.ivBgImage.setImageURI(data.banner_img)
                        binding.tvDate.text = data.banner_time_text
                        binding.tvTitle.text = data.banner_title
                        binding.tvSubTitle.text = data.banner_sub_title
                    }

                    R.layout.todo_detail_content_recycle_item -> {
                        // With a single item the model list has size 2, so position 1 is both the
                        // first and the last row and gets all four 4dp corners.
                        val data = getModel<TodoDetailData.Item>()
                        val binding = TodoDetailContentRecycleItemBinding.bind(itemView)

                        binding.tvTitle.text = data.name
                        binding.tvContent.text = data.content

                        // Round the bottom corners of the last item and the top corners of the first content item
                        binding.itemLayout.shapeBuilder!!
                            .setShapeCornersBottomLeftRadius(if (modelPosition == this@setup.models!!.size - 1) DimensionUtils.dpToPx(4f) else 0f)
                            .setShapeCornersBottomRightRadius(if (modelPosition == this@setup.models!!.size - 1) DimensionUtils.dpToPx(4f) else 0f)
                            .setShapeCornersTopLeftRadius(if (modelPosition == 1) DimensionUtils.dpToPx(4f) else 0f)
                            .setShapeCornersTopRightRadius(if (modelPosition == 1) DimensionUtils.dpToPx(4f) else 0f)
                            .into(binding.itemLayout)
                    }
                }
            }
        }

        // A tick reloads only when the list already has models, so no reload runs before the first
        // successful load.
        TimeTicker.getTicker().observe(this) {
            if (!binding.rv.models.isNullOrEmpty()) {
                loadData()
            }
        }

        viewModel.deleteResult.observe(this) {
            // The !! throws if a null value is ever posted; false leaves the page open.
            if (it!!) {
                // Removing the ticker observation stops a reload from starting while the page is
                // finishing.
                TimeTicker.getTicker().removeObservers(this@TodoShowActivity)
                finish()
            }
        }

        // The record call runs after 500 ms inside lifecycleScope, so it is cancelled if the page
        // is destroyed first.
        lifecycleScope.launch {
            delay(500L)
            PageVisitRecorder.record(2)
        }
    }

    object ResultParser : Function<HttpResult, TodoDetailData> {
        override fun apply(it: HttpResult): TodoDetailData {
            return GsonUtils.getGson().fromJson(it.data, TodoDetailData::class.java)
        }
    }
}
