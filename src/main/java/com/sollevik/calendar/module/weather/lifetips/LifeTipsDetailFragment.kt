/*
 * Shows one day's life-index tips. When the page is created it asks the hosting
 * LifeTipsDetailActivity for a summary of the day picked by the "index" argument. It then puts the
 * summary text above a list that binds each (image resource, life index) pair to a row. If the
 * host is another activity or the summary is null, nothing is filled in.
 */
package com.sollevik.calendar.module.weather.lifetips

import android.os.Bundle
import android.view.View
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.sollevik.calendar.R
import com.sollevik.calendar.common.database.weather.table.WeatherTableLifeIndex
import com.sollevik.calendar.databinding.LifeTipsDetailFragmentLayoutBinding
import com.sollevik.calendar.databinding.LifeTipsDetailItemLayoutBinding
import com.sollevik.calendar.lib.base.BaseV2Fragment
import multistate.MultiStateView
import kotlin.Pair
import ui.view.DimensionUtils

class LifeTipsDetailFragment : BaseV2Fragment<LifeTipsDetailFragmentLayoutBinding>() {

    private fun initView(result: Pair<String, List<Pair<Int, WeatherTableLifeIndex>>>) {
        binding.tvWeatherSummary.text = result.first
        binding.rv.linear().divider {
            // The 12dp gap is converted to pixels before it is passed, so no further unit
            // conversion is asked for.
            setDivider(DimensionUtils.dpToPxInt(12f), false)
            orientation = DividerOrientation.HORIZONTAL
        }.setup {
            addType<Pair<Int, WeatherTableLifeIndex>>(R.layout.life_tips_detail_item_layout)
            onBind {
                val binding = LifeTipsDetailItemLayoutBinding.bind(itemView)
                with(getModel<Pair<Int, WeatherTableLifeIndex>>()) {
                    // The pair's first value is a drawable resource id used as the row's
                    // background image.
                    binding.ivBg.setImageResource(first)
                    binding.tvTitle.text = second.title
                    // Joins the subtitle and description with a full-width comma, so "A" and "B"
                    // show as "A，B".
                    binding.tvDesc.text = "${second.sub_title}，${second.desc}"
                }

            }
        }.models = result.second
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        (requireActivity() as? LifeTipsDetailActivity)?.let { activity ->
            activity.buildDaySummary(requireArguments().getInt("index"))?.also { result ->
                initView(result)
            }
        }
    }

    /**
     * Supplies no app bar for this page.
     */
    override fun onCreateAppBarView(): View? = null

    /**
     * Supplies no multi-state view for this page.
     */
    override fun onCreateMultiStateView(): MultiStateView? = null
}
