/*
 * Shows six current weather readings as a grid of three columns. bindData formats each reading of
 * the realtime model into a label and a display string, hands the whole list to the adapter and
 * then has the grid rebind every cell. Each holder passes its item to the item layout's data
 * binding. The layout and adapter are set up once in init, so bindData can run again for every new
 * response.
 */
package com.sollevik.calendar.module.weather.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.graph.WeatherTextUtil
import com.sollevik.calendar.databinding.WeatherProfessionalDataItemLayoutBinding
import com.sollevik.calendar.databinding.WeatherProfessionalDataViewLayoutBinding
import com.sollevik.calendar.module.weather.model.RealTimeDataModel
import com.sollevik.calendar.module.weather.model.ResultDataModel
import weather.dto.ProductDetailItem
import kotlin.math.roundToInt

/**
 * The "professional data" card of the weather page: the current readings (feels-like temperature,
 * humidity, pressure, visibility, wind, cloud cover) in a grid of three columns.
 */
class ProfessionalDataView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: WeatherProfessionalDataViewLayoutBinding
    private val itemAdapter = ItemAdapter()

    init {
        orientation = VERTICAL
        binding = WeatherProfessionalDataViewLayoutBinding.inflate(LayoutInflater.from(context), this)
        // Three spans, so the six items fill two rows of three.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = itemAdapter
    }

    /** The readings all come from realtime; result is the rest of the same response. */
    fun bindData(realtime: RealTimeDataModel, result: ResultDataModel.ResultBean) {
        val wind = realtime.wind
        // Worked values: humidity 0.62 gives "62%", pressure 101325 Pa gives 1013.25 and so
        // "1013hPa", visibility 7.46 gives "7.5km" (String.format uses the default locale's
        // decimal sign), and cloudrate 0.3 gives "30%". With no wind the value is "--".
        itemAdapter.items = listOf(
            item("体感温度", "${realtime.apparent_temperature.roundToInt()}°"),
            item("相对湿度", "${(realtime.humidity * 100).roundToInt()}%"),
            // Pressure comes in Pa.
            item("气压", "${(realtime.pressure / 100).roundToInt()}hPa"),
            item("能见度", "${String.format("%.1f", realtime.visibility)}km"),
            item("风力", if (wind != null) WeatherTextUtil.getWindGradeText(wind.speed.toFloat()) else "--"),
            item("云量", "${(realtime.cloudrate * 100).roundToInt()}%")
        )
        // items is a plain property with no change signal, so without this call the grid keeps
        // drawing the old cells.
        itemAdapter.notifyDataSetChanged()
    }

    /** No icon resource is given, so the item shows none. */
    private fun item(name: String, value: String) = ProductDetailItem(ITEM_BG_COLOR, 0, name, value)

    private class ItemAdapter : RecyclerView.Adapter<ItemAdapter.Holder>() {
        var items: List<ProductDetailItem> = emptyList()

        class Holder(val binding: WeatherProfessionalDataItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(WeatherProfessionalDataItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // executePendingBindings applies the new item at once instead of on the next frame, so
            // a recycled cell is not measured or drawn with the previous item's text.
            holder.binding.setData(items[position])
            holder.binding.executePendingBindings()
        }
    }

    private companion object {
        /**
         * Every item gets the same background colour, passed as a string.
         */
        const val ITEM_BG_COLOR = "#F5F8FC"
    }
}
