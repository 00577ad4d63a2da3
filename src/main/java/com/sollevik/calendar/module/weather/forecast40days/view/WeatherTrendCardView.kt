/*
 * Shows weather-type groups as rows of three tiles, each with an icon, a label and its first date.
 * Tapping a tile opens or closes a detail list under its row. setData stores the groups and builds
 * the rows. A tap finds its group by the tile's label text, toggles the row's detail panel, then
 * after layout moves the panel's arrow under the column and fills its RecyclerView. The panel's
 * tag records which column opened it.
 */
package com.sollevik.calendar.module.weather.forecast40days.view

import com.blankj.utilcode.util.TimeUtils
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.EventTracker
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.WeatherTrendItemContainerBinding
import com.sollevik.calendar.databinding.WeatherTrendItemLayoutBinding
import com.sollevik.calendar.databinding.WeatherTrendViewLayoutBinding
import java.util.Calendar
import ui.view.ClickUtils
import ui.view.DimensionUtils
import weather.dto.WeatherDailySimpleInfo
import drawable.DrawableUtils

class WeatherTrendCardView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Inflating with this as the parent attaches the layout directly under the card.
     */
    private val binding: WeatherTrendViewLayoutBinding =
        WeatherTrendViewLayoutBinding.bind(View.inflate(context, R.layout.weather_trend_view_layout, this))

    fun onDateSelected(date: String) {
        binding.chartView.scrollToDate(date)
    }

    fun setData(data: List<Triple<Int, String, List<WeatherDailySimpleInfo>>>) {
        // Removing old rows first stops repeated calls from stacking rows.
        binding.container.removeAllViews()
        // Taps look up their data here, so groups must be set before any tile can react.
        groups = data
        // Spacers go before the first row and between rows, not after the last one.
        binding.container.showDividers = LinearLayout.SHOW_DIVIDER_BEGINNING or LinearLayout.SHOW_DIVIDER_MIDDLE
        binding.container.dividerDrawable = SpacerDivider()
        // Seven groups, for example, give rows of 3, 3 and 1 tiles.
        data.chunked(3).forEach {
            val containerItemBinding =
                WeatherTrendItemContainerBinding.inflate(LayoutInflater.from(context),
                    binding.container,
                    false)

            it.forEach { info ->
                val itemLayoutBinding = WeatherTrendItemLayoutBinding.inflate(
                    LayoutInflater.from(context),
                    containerItemBinding.root, false)
                itemLayoutBinding.itemText.setText(info.second)
                itemLayoutBinding.itemIcon.setImageResource(info.first)
                // An empty group shows "--" with no arrow. Tapping it does nothing, because
                // toggleDetailPanel returns early on an empty list.
                if (info.third.isEmpty()) {
                    itemLayoutBinding.dateView.setText("--")
                } else {
                    // The tile shows the date of the group's first entry, so it depends on the
                    // list's order.
                    val firstWeather = info.third[0]
                    val calendar = Calendar.getInstance()
                    val date = TimeUtils.string2Date(firstWeather.date, "yyyyMMdd")
                    calendar.time = date
                    val month = calendar.get(Calendar.MONTH) + 1
                    val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
                    itemLayoutBinding.dateView.setText("${month}月${dayOfMonth}日")
                    DrawableUtils.setCompoundDrawables(itemLayoutBinding.dateView, R.drawable.ic_arrow_grey_small)
                }

                // A width of 0 with weight 1 splits the row's width evenly among its tiles.
                containerItemBinding.gridLayout.addView(itemLayoutBinding.root,
                    LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        weight = 1.0f
                    })
                ClickUtils.setDebouncedClickDefault(itemLayoutBinding.root) { v ->
                    onTypeClick(v)
                }
            }
            binding.container.addView(containerItemBinding.root)
        }
    }

    /**
     * Labels act as lookup keys, so if two groups share a label the first one is always used.
     */
    var groups: List<Triple<Int, String, List<WeatherDailySimpleInfo>>>? = null

    private fun onTypeClick(v: View?) {
        toggleDetailPanel(v!!)
        // The event is logged on every tap, even when the group is empty and nothing opens.
        EventTracker.trackEvent("40days_forecast__type")
    }

    private fun toggleDetailPanel(v: View) {
        val itemText = v.findViewById<TextView>(R.id.item_text)
        val text = itemText.text
        val days: MutableList<WeatherDailySimpleInfo> = ArrayList()
        val group = groups?.firstOrNull { it.second == text }
        if (group != null) {
            days.addAll(group.third)
        }

        if (days.isEmpty()) {
            return
        }
        // The tile's parent is the row's grid, and its index there is the column number, 0 to 2.
        // The grid's parent is the row container, and its second child must be the detail panel.
        val card = v.parent as ViewGroup
        val indexOfChild = card.indexOfChild(v)
        val container = v.parent.parent as ViewGroup
        val detailContainer = container.getChildAt(1) as RelativeLayout
        val arrowView = detailContainer.findViewById<ImageView>(R.id.iv_arrow)
        val detailList = detailContainer.findViewById<RecyclerView>(R.id.rv_detail)
        val tag = detailContainer.tag as? Int ?: -1
        // A tap on the open column closes the panel. A tap on a closed panel opens it. A tap on
        // another column leaves it open and moves it to that column. The tag is updated in every
        // case.
        if (detailContainer.visibility == View.VISIBLE && tag == indexOfChild) {
            detailContainer.visibility = View.GONE
        } else if (detailContainer.visibility != View.VISIBLE) {
            detailContainer.visibility = View.VISIBLE
        }
        detailContainer.tag = indexOfChild
        if (detailContainer.visibility == View.VISIBLE) {
            // Posting waits for layout, so the panel and arrow widths are measured after the panel
            // becomes visible.
            detailContainer.post {
                alignArrow(arrowView, detailList, indexOfChild, detailContainer, text)
            }
        }
    }

    /**
     * A transparent drawable with a 15dp height acts as spacing between rows.
     */
    private class SpacerDivider : ColorDrawable(Color.TRANSPARENT) {
        override fun getIntrinsicHeight(): Int = DimensionUtils.dpToPxInt(15f)
    }

    private fun alignArrow(
        arrowView: ImageView,
        detailList: RecyclerView,
        indexOfChild: Int,
        detailContainer: RelativeLayout,
        text: CharSequence,
    ) {
        // Centre the arrow under the tapped column, three columns per row
        val arrowViewLayoutParams = arrowView.layoutParams as RelativeLayout.LayoutParams
        // Integer maths: width 900, column 1 and arrow width 30 give 300 + 150 - 15 = 435.
        arrowViewLayoutParams.leftMargin =
            ((detailContainer.width / 3) * indexOfChild) + ((detailContainer.width / 6) - (arrowView.width / 2))
        arrowView.layoutParams = arrowViewLayoutParams

        // The adapter is set up once for each RecyclerView. Later taps only swap the models.
        if (detailList.adapter == null) {
            detailList.linear().divider(DividerSetup).setup(ItemTypeSetup)
        }
        val group = groups?.firstOrNull { it.second == text }
        if (group != null) {
            detailList.models = group.third
        }
    }

}
