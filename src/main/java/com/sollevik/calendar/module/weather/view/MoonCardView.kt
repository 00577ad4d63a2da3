/*
 * A vertical card that inflates its own layout and drives a private horizontal adapter. setData
 * swaps the adapter's list and redraws it, then finds today's entry by date and shows the
 * init_info note whose moon_phase equals that entry's phase_name.
 */
package com.sollevik.calendar.module.weather.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sollevik.calendar.common.config.AppInitConfig
import com.sollevik.calendar.databinding.WeatherMoonCardViewLayoutBinding
import com.sollevik.calendar.databinding.WeatherMoonShapeItemLayoutBinding
import com.sollevik.calendar.module.weather.model.MoonModel
import lunar.LunarTideUtils

/**
 * The moon card of the weather page: the moon shape of each coming day in a row (picture, date and
 * phase name), and below it the fishing note that init_info gives for today's phase.
 */
class MoonCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: WeatherMoonCardViewLayoutBinding
    private val moonAdapter = MoonShapeAdapter()

    init {
        orientation = VERTICAL
        // Passing this as the parent attaches the inflated views straight under the card.
        binding = WeatherMoonCardViewLayoutBinding.inflate(LayoutInflater.from(context), this)
        binding.moonRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.moonRecyclerView.adapter = moonAdapter
    }

    fun setData(dataList: List<MoonModel>) {
        moonAdapter.items = dataList
        // The whole list is redrawn, since the new list is swapped in with no diffing.
        moonAdapter.notifyDataSetChanged()
        // Today is matched by exact string equality with LunarTideUtils.todayDate, so the list's
        // dates must use that same format.
        val today = dataList.find { it.date == LunarTideUtils.todayDate() }
        val note = today?.let { moon ->
            AppInitConfig.loadInitInfo().weather?.moon_fish_conf?.find { it.moon_phase == moon.phase_name }?.desc
        }
        // No entry for today, no matching phase or a null desc all clear the note, so text from an
        // earlier call never lingers.
        binding.descView.text = note ?: ""
    }

    /**
     * It has no notify calls of its own; setData assigns items and redraws.
     */
    private class MoonShapeAdapter : RecyclerView.Adapter<MoonShapeAdapter.Holder>() {
        var items: List<MoonModel> = emptyList()

        class Holder(val binding: WeatherMoonShapeItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(WeatherMoonShapeItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val moon = items[position]
            holder.binding.iconView.setImageURI(moon.image)
            // Dates come as yyyy-MM-dd; the card shows MM/dd, and today by name.
            holder.binding.dateView.text =
                if (moon.date == LunarTideUtils.todayDate()) "今天" else moon.date.substringAfter('-').replace('-', '/')
            holder.binding.descView.text = moon.phase_name
        }
    }
}
