/*
 * Fills a weather panel with today's dressing colours and a two-column grid of life-index tiles.
 * setData derives up to two colours from the current date's day ganzhi and rebuilds the colour
 * swatches between the first and last child of llDressingIndex. It then looks up four life-index
 * rows and hands them to a grid adapter that is created only once. Tapping the dressing row opens
 * a web page for today; tapping a tile records an event and then calls onItemClickListener.
 */
package com.sollevik.calendar.module.weather.view

import com.nlf.calendar.Lunar
import app.common.EventTracker
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.allen.library.shape.ShapeTextView
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.sollevik.calendar.R
import com.sollevik.calendar.common.ClickActionExecutor
import com.sollevik.calendar.common.database.weather.table.WeatherTableLifeIndex
import com.sollevik.calendar.databinding.WeatherLifeTipsViewLayoutBinding
import com.sollevik.calendar.module.weather.model.DailyDataModel
import lunar.LunarTideUtils
import weather.query.WeatherQuery
import ui.view.ClickUtils
import ui.view.DimensionUtils
import android.graphics.Color
import com.blankj.utilcode.util.TimeUtils

class LifeTipsView constructor(
    context: Context,
    attrs: AttributeSet?
): FrameLayout(context, attrs) {
    val binding = WeatherLifeTipsViewLayoutBinding.bind(inflate(context, R.layout.weather_life_tips_view_layout, this))

    var onItemClickListener: (() -> Unit)? = null

    init {
        ClickUtils.setDebouncedClickDefault(binding.llDressingIndex) {
            openDressingColorPage(it)
        }
    }

    fun setData(lifeIndex: DailyDataModel.LifeIndexBean) {
        // The colours come from the device's current date, not from lifeIndex.
        val today = TimeUtils.getNowDate()
        val lunarInfo = Lunar.fromDate(today)
        val dayGanZhi = lunarInfo.dayInGanZhi
        // Each character of the ganzhi string is looked up on its own. The results are merged,
        // duplicates are dropped in first-seen order, and at most two are kept; for example,
        // lookups giving [A,B] and [B,C] yield [A,B].
        val colors = dayGanZhi.map { c ->
            WeatherQuery.getDressingColors(c.toString())
        }.flatten().distinct().take(2)
        showWeatherTags(colors)

        // Only element 1 of each list is read, so each list needs at least two entries or this
        // throws.
        val items = listOfNotNull(
            "dressing" to lifeIndex.dressing[1].index,
            "coldRisk" to lifeIndex.coldRisk[1].index,
            "ultraviolet" to lifeIndex.ultraviolet[1].index,
            "carWashing" to lifeIndex.carWashing[1].index,
        ).mapNotNull {
            // Keys for which queryLifeIndex returns null are dropped, so fewer than four tiles can
            // appear.
            WeatherQuery.queryLifeIndex(it.first, it.second)
        }
        showLifeIndexItems(items)
    }

    fun showWeatherTags(tags: List<String>) {
        // Drop the tags added before, keeping the first and last child.
        if (binding.llDressingIndex.childCount > 2) {
            // With 5 children this removes indices 1 to 3, leaving the fixed views at 0 and 4.
            binding.llDressingIndex.removeViews(1, binding.llDressingIndex.childCount - 2)
        }
        // Each tag is inserted at index 1, so go in reverse to keep the list order.
        tags.reversed().forEach {
            val shapeTextView = ShapeTextView(context)
            // Each tag must be a colour string that Color.parseColor accepts, or this throws
            // IllegalArgumentException.
            shapeTextView.shapeBuilder!!.setShapeSolidColor(Color.parseColor(it))
                .setShapeStrokeWidth(DimensionUtils.dpToPxInt(1.0f))
                .setShapeCornersRadius(DimensionUtils.dpToPx(8.0f))
                .setShapeStrokeColor(Color.parseColor("#DEDEDE"))
                .into(shapeTextView)
            // Each swatch is a 16dp square with a 7dp left margin, placed directly after the first
            // child.
            binding.llDressingIndex.addView(shapeTextView, 1, LinearLayout.LayoutParams(DimensionUtils.dpToPxInt(16.0f), DimensionUtils.dpToPxInt(16.0f)).apply {
                leftMargin = DimensionUtils.dpToPxInt(7.0f)
            })
        }
    }

    fun showLifeIndexItems(items: List<WeatherTableLifeIndex>) {
        // Setup runs only on the first call; later setData calls keep the same adapter and only
        // replace its models.
        if (binding.rv.adapter == null) {
            binding.rv.grid(2).setup {
                addType<WeatherTableLifeIndex>(R.layout.weather_life_tips_item_layout)
                onClick(R.id.rl_item) {
                    EventTracker.trackEvent("weather_tips_detail")
                    onItemClickListener?.invoke()
                }
            }
        }

        binding.rv.models = items
    }

    companion object {
        fun openDressingColorPage(view: View) {
            EventTracker.trackEvent("weather_dressing_color")
            ClickActionExecutor.openWebView("html/tool/dressingColor", HashMap<String, String>().apply {
                // The day parameter is today's date with its dashes removed.
                this["day"] = LunarTideUtils.todayDate().replace("-", "")
                this["style"] = "red"
            })
        }
    }
}
