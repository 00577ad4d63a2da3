/*
 * Shows the detail page for one river's water level. After ARouter fills routeParams, loadData
 * asks the view model for the details and shows the loading view. The page then waits for the view
 * model's state flow: a Failure shows the error view, and a Success fills the page. The filled
 * page has an optional share action, the favorite card, a row of tags for stations in the same
 * basin, one tab per chart config and the description text. The favorite button's label and
 * favStatus both follow favChange, which loadViewData seeds from the fetched info.
 */
package com.sollevik.calendar.module.toolbox.river_level.detail

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.common.EventTracker
import app.common.Result2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.allen.library.helper.ShapeType
import com.allen.library.shape.ShapeButton
import com.allen.library.shape.ShapeTextView
import com.blankj.utilcode.util.SpanUtils
import com.sollevik.calendar.R
import com.sollevik.calendar.common.ClickActionExecutor
import binder.FavoriteBinder
import com.sollevik.calendar.lib.base.BaseV2Activity
import com.sollevik.calendar.module.user.login.UserInfoHelper
import com.ixvatec.scaffold.stateview.ViewState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.view.ClickUtils
import ui.view.DimensionUtils
import com.sollevik.calendar.databinding.RiverLevelDetailLayoutBinding

@Route(path = "/toolbox/river_detail")
class RiverDetailActivity : BaseV2Activity<RiverLevelDetailLayoutBinding>() {

    /**
     * Filled by ARouter from the "params" extra and passed unchanged to loadDetail; it stays an
     * empty map when the extra is absent.
     */
    @JvmField
    @Autowired(name = "params")
    var routeParams: HashMap<String, String> = HashMap()

    val viewModel: RiverDetailViewModel by viewModels()

    /**
     * Holds the second value of the latest favChange and is sent to toggleFavorite; when it is 1
     * the button reads 收藏, and any other value makes it read 取消收藏.
     */
    var favStatus: Int = 1

    override fun loadData() {
        // The loading view stays until the state flow emits a Success or a Failure.
        multiStateView?.setViewState(ViewState.LOADING)
        viewModel.loadDetail(routeParams, this)
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // loadData reads routeParams, so this injection has to happen before that call.
        ARouter.getInstance().inject(this)
        appBarView?.setup {
            setBackgroundColor(Color.parseColor("#1890FF"))
            setPageTitle("江河水位")
        }

        // Adjust the item layout's shape
        binding.riverItem.itemLayout.shapeBuilder!!.setShapeCornersBottomRightRadius(0f).setShapeCornersBottomLeftRadius(0f).into(binding.riverItem.itemLayout)

        // Each flow gets its own child coroutine because a collect call suspends; one coroutine
        // would never reach the second flow. Both stop when the lifecycle scope ends.
        lifecycleScope.launch {
            launch {
                // collectLatest cancels an unfinished handler when a newer result arrives; results
                // that are neither Failure nor Success change nothing.
                viewModel.state.collectLatest { result ->
                    when (result) {
                        is Result2.Failure -> multiStateView?.setViewState(ViewState.ERROR)
                        is Result2.Success -> loadViewData(result.payload)
                        else -> {}
                    }
                }
            }
            launch {
                // In the pair, first is the river id and second is the favorite status.
                viewModel.favChange.collectLatest { change ->
                    favStatus = change.second
                    binding.riverItem.btnFavorite.text = if (change.second == 1) "收藏" else "取消收藏"
                }
            }
        }
    }

    private fun loadViewData(data: RiverDetailData) {
        multiStateView?.setViewState(ViewState.CONTENT)

        // AppBar share action
        if (data.info.shareScheme.isNotEmpty()) {
            appBarView?.setup {
                getRightImageView().apply {
                    visibility = View.VISIBLE
                    val padding = DimensionUtils.dpToPxInt(13f)
                    setPadding(padding, padding, padding, padding)
                    setImageResource(R.drawable.iv_action_share)
                    getRightTextView().setText(R.string.common_share)
                    ClickUtils.setDebouncedClickDefault(this) {
                        EventTracker.trackEvent("stage_detail_share")
                        ClickActionExecutor.openScheme(data.info.shareScheme)
                    }
                }
            }
        }

        // Favorite item card
        FavoriteBinder.bind(binding.riverItem, data.info)
        // Setting this value feeds the collector above, so the label and favStatus follow the
        // fetched fav_status.
        viewModel.favChange.value = Pair(data.info.river_id, data.info.fav_status)
        // The click sends the current favStatus rather than data.info.fav_status, so repeated
        // toggles use the latest status. Nothing happens when checkLoggedIn returns false.
        ClickUtils.setDebouncedClickDefault(binding.riverItem.btnFavorite) {
            if (UserInfoHelper.checkLoggedIn()) {
                viewModel.toggleFavorite(data.info.river_id, favStatus, this@RiverDetailActivity)
            }
        }

        // Same basin rivers
        binding.sameBasinRiversTitle.setText(data.watershedDatas.title)
        val wsDatas = data.watershedDatas
        // tagIds[i] holds the generated id of station i's tag, in list order, for the flow helper.
        val tagIds = IntArray(wsDatas.watershedStations.size)
        wsDatas.watershedStations.forEachIndexed { index, riverDetail ->
            val tag = ShapeTextView(this)
            tag.text = riverDetail.name
            tag.id = View.generateViewId()
            tag.setPadding(
                DimensionUtils.dpToPxInt(7f),
                DimensionUtils.dpToPxInt(5f),
                DimensionUtils.dpToPxInt(7f),
                DimensionUtils.dpToPxInt(5f)
            )
            tag.setTextColor(Color.parseColor("#45A0FC"))
            tag.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtils.spToPx(13f))
            tag.shapeBuilder!!
                .setShapeStrokeColor(Color.parseColor("#45A0FC")).setShapeStrokeWidth(DimensionUtils.dpToPxInt(1f)).setShapeCornersRadius(DimensionUtils.dpToPx(5f))
                .into(tag)

            ClickUtils.setDebouncedClickDefault(tag) {
                ClickActionExecutor.openScheme(riverDetail.scheme)
            }
            tagIds[index] = tag.id
            binding.sameBasinRivers.addView(tag)
        }
        // The tags are added to sameBasinRivers first, then riversFlow is given their ids so it
        // can position them.
        binding.riversFlow.setReferencedIds(tagIds)
        binding.sameBasinRivers.requestLayout()

        // Chart tabs
        binding.llOptions.removeAllViews()
        val chartConfigs = data.charts
        chartConfigs.forEachIndexed { index, config ->
            val tab = ShapeButton(this).apply {
                val lp = LinearLayout.LayoutParams(
                    DimensionUtils.dpToPxInt(100f),
                    DimensionUtils.dpToPxInt(37f)
                )
                // Only tabs after the first get a left gap, so three tabs span 3×100 + 2×13 = 326
                // dp.
                if (index > 0) lp.leftMargin = DimensionUtils.dpToPxInt(13f)
                layoutParams = lp
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtils.spToPx(13f))
                setTextColor(Color.parseColor("#45A0FC"))
                text = config.name
                shapeBuilder!!.setShapeStrokeColor(Color.parseColor("#45A0FC")).setShapeStrokeWidth(DimensionUtils.dpToPxInt(1f)).setShapeCornersRadius(DimensionUtils.dpToPx(5f)).setShapeType(ShapeType.RECTANGLE)
                    .into(this)
            }
            ClickUtils.setDebouncedClickDefault(tab) {
                EventTracker.trackEvent(config.umeng_stats_param)
                selectChart(config.name, config)
            }
            binding.llOptions.addView(tab)
        }
        // The first config is preselected so the chart shows data without a click.
        if (chartConfigs.isNotEmpty()) {
            selectChart(chartConfigs[0].name, chartConfigs[0])
        }

        // Description
        val descBuilder = SpanUtils.with(binding.chartDesc)
        // desc_1 is followed by a line break and desc_2 is not; an empty or null value is skipped.
        if (!TextUtils.isEmpty(data.info.desc_1)) descBuilder.appendLine(data.info.desc_1)
        if (!TextUtils.isEmpty(data.info.desc_2)) descBuilder.append(data.info.desc_2)
        descBuilder.create()

        // Empty charts
        if (chartConfigs.isEmpty()) {
            binding.llOptions.visibility = View.GONE
            binding.chartView.visibility = View.GONE
            binding.chartEmpty.visibility = View.VISIBLE
        }
    }

    /**
     * Tabs are matched to name by their text. Each matching tab gets white text on a solid #45A0FC
     * fill with no stroke; the others get blue text, a 1 dp stroke and a white fill.
     */
    private fun selectChart(name: String, config: RiverLevelChartConfig) {
        val options = binding.llOptions
        for (i in 0 until options.childCount) {
            val child = options.getChildAt(i)
            // The cast relies on llOptions holding only the ShapeButton tabs added in
            // loadViewData.
            val childTab = child as ShapeButton
            val selected = name == childTab.text.toString()
            childTab.setTextColor(if (selected) Color.WHITE else Color.parseColor("#45A0FC"))
            childTab.shapeBuilder!!
                .setShapeStrokeWidth(if (selected) 0 else DimensionUtils.dpToPxInt(1f))
                .setShapeSolidColor(Color.parseColor(if (selected) "#45A0FC" else "#FFFFFF"))
                .into(child)
        }
        // Update chart
        binding.chartView.setData(config)
    }
}
