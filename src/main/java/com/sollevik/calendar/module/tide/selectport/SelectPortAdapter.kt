/*
 * Binds a two-type list for choosing a tide port: a header row showing the current city and a row
 * of recently viewed cities, followed by one row per port city. Header taps look up the tapped
 * name through CityRepository, build a full PortItemModel and pass it to the listener set with
 * setOnPortClickListener. Taps on port rows are not handled here; they go to the owner's item
 * click handler. The recent-city buttons are rebuilt from HistoryStore each time the header is
 * bound.
 */
package com.sollevik.calendar.module.tide.selectport

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.graphics.Color
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollevik.calendar.R
import com.sollevik.calendar.common.database.region.table.RegionTableCity
import com.sollevik.calendar.module.tide.model.PortItemModel
import com.sollevik.calendar.module.tide.model.PortSelectModel
import history.HistoryStore
import region.CityRepository
import ui.view.ClickUtils
import ui.view.DimensionUtils

class SelectPortAdapter(private val context: Context) :
    BaseMultiItemQuickAdapter<PortSelectModel, BaseViewHolder>() {
    /**
     * Receives the models built from header taps; it stays null until setOnPortClickListener is
     * called, and header taps then do nothing.
     */
    var listener: OnPortClickListener? = null
        private set

    init {
        // 0: 头部, 1: 港口城市
        addItemType(0, R.layout.select_port_item_head)
        // These type numbers must match the ones the fragment passes to setCurrentData and
        // setItemData: 0 for the single header and 1 for each port.
        addItemType(1, R.layout.select_port_item_layout)
    }

    override fun convert(helper: BaseViewHolder, item: PortSelectModel) {
        when (helper.itemViewType) {
            0 -> {

                // 当前城市
                helper.setGone(R.id.ll_current, TextUtils.isEmpty(item.currentCity))
                helper.setText(R.id.tv_current, item.currentCity)
                helper.getView<View>(R.id.tv_current).setOnClickListener { v ->
                    val model = PortItemModel()
                    // The header only carries a city name, so the full record is looked up at tap
                    // time and its name, location, code and short name are copied into a new
                    // model.
                    val cityDb: RegionTableCity = CityRepository.getCity(item.currentCity)
                    model.name = cityDb.name
                    model.location = cityDb.location
                    model.code = cityDb.code
                    model.short_name = cityDb.short_name
                    if (listener != null) {
                        listener!!.onPortClick(model)
                    }
                }

                // 最近访问城市,
                val recentCitiesLayout: LinearLayout =
                    helper.getView<LinearLayout>(R.id.recently_viewed_keyword)
                // The container is cleared first because the header can be bound more than once,
                // and without this each bind would add another set of recent-city buttons.
                recentCitiesLayout.removeAllViews()
                val recentCityModels: MutableList<PortItemModel?> = ArrayList<PortItemModel?>()
                val recentlyViewedCities: List<String> =
                    HistoryStore.getHistory("port_recently_viewed_city").also { it.reverse() }

                for (name in recentlyViewedCities) {
                    val model = PortItemModel()
                    // Only the name is known at this point; the other fields are filled in when
                    // the button is tapped.
                    model.short_name = name
                    model.name = name
                    recentCityModels.add(model)
                }

                for (i in recentCityModels.indices) {
                    val cityView: TextView = createCityView(recentCityModels[i]!!)
                    // 最近访问地点
                    ClickUtils.setDebouncedClickDefault(cityView) { v ->
                        val model = v.tag as PortItemModel
                        val cityDb: RegionTableCity = CityRepository.getCity(model.name)
                        model.name = cityDb.name
                        model.location = cityDb.location
                        model.code = cityDb.code
                        model.short_name = cityDb.short_name
                        if (listener != null) {
                            listener!!.onPortClick(model)
                        }
                    }

                    val lp = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        DimensionUtils.dpToPxInt(34f)
                    )
                    // Every button gets a 10dp top margin, but only buttons after the first get a
                    // 10dp left margin, so the row starts flush with the container's edge.
                    if (i > 0) {
                        lp.leftMargin = DimensionUtils.dpToPxInt(10f)
                    }
                    lp.topMargin = DimensionUtils.dpToPxInt(10f)
                    recentCitiesLayout.addView(cityView, lp)
                }
                // With no history, both the caption and the empty container are hidden.
                if (recentCityModels.isEmpty()) {
                    helper.getView<View>(R.id.tv_recently_city).setVisibility(View.GONE)
                    recentCitiesLayout.setVisibility(View.GONE)
                } else {
                    helper.getView<View>(R.id.tv_recently_city).setVisibility(View.VISIBLE)
                    recentCitiesLayout.setVisibility(View.VISIBLE)
                }
            }

            1 -> {
                val model = item.portItemModel
                helper.setText(R.id.tvPortCityName, model!!.name)
                // The divider is hidden only on the last row: with 5 items, position 4 fails the
                // test 4 < 4.
                helper.setVisible(
                    R.id.view_Line,
                    helper.adapterPosition < itemCount - 1
                )
            }
        }
    }

    /**
     * 创建靠泊城市view
     *
     * @param city
     * @return
     */
    private fun createCityView(city: PortItemModel): TextView {
        val textView: TextView = TextView(context)
        var name: String?
        if (city.name.length > 4) {
            name = city.name.substring(0, 4)
            name += "..."
        } else {
            name = city.name
        }
        textView.setText(name)
        // The click handler in convert casts this tag back to PortItemModel, so it must be the
        // model itself.
        textView.setTag(city)
        textView.setPadding(
            DimensionUtils.dpToPxInt(10f), 0, DimensionUtils.dpToPxInt(10f), 0
        )
        textView.setTextColor(Color.parseColor("#333333"))
        textView.setBackgroundResource(R.drawable.switchcity_text_style)
        // spToPx already returns pixels, which is why the pixel unit is used here rather than SP.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtils.spToPx(14f))
        textView.setGravity(Gravity.CENTER)
        textView.setClickable(true)
        return textView
    }

    /**
     * 增加监听事件
     *
     * @param onItemClickListener
     */
    fun setOnPortClickListener(onItemClickListener: OnPortClickListener) {
        listener = onItemClickListener
    }

    interface OnPortClickListener {
        fun onPortClick(model: PortItemModel)
    }
}
