/*
 * Binds one row of the weather address list. The row is outlined only for the selected address. A
 * description line combines the location and reminder badges. The temperature range and sky icon
 * come from the view model's latest daily summaries, matched by coordinates, and are hidden when
 * no successful result covers this address.
 */
package app.weather2

import android.graphics.Color
import android.view.View
import app.common.AdapterItemBinder
import app.graph.SkyconMapper
import app.weather3.WeatherAddressManager
import com.blankj.utilcode.util.SpanUtils
import com.drake.brv.BindingAdapter
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.WeatherAddressItemNormalBinding
import com.sollevik.calendar.module.weather.address.WeatherAddressViewModel
import com.sollevik.calendar.module.weather.model.SelectedAddressModel
import subscribe.SubscribeCityManager
import ui.view.DimensionUtils

internal class NormalAddressItemBinder(val viewModel: WeatherAddressViewModel) :
    AdapterItemBinder {
    override fun onBindViewHolder(holder: BindingAdapter.BindingViewHolder) {
        val binding = WeatherAddressItemNormalBinding.bind(holder.itemView)
        val model = holder.getModel<SelectedAddressModel>()
        // The stroke is 1.4dp when the row's name equals the selected address's name and 0
        // otherwise. Because the match is by name, rows that share a name are outlined together.
        binding.contentLayout.getShapeBuilder()
            .setShapeStrokeColor(Color.parseColor("#6BA3CF"))
            .setShapeStrokeWidth(
                if (model.name == WeatherAddressManager.getSelectedAddressLiveData().value?.name) DimensionUtils.dpToPxInt(
                    1.4f
                ) else 0
            )
            .into(binding.contentLayout)

        // 初始化地址描述
        val spanUtils = SpanUtils.with(binding.addressDescText)
        // Records whether any badge was added. It decides the gap between badges and whether the
        // line is shown at all.
        var hasAddressDesc = false
        if (model.isFromLocation) {
            spanUtils.appendImage(R.drawable.weather_address_marker_loc, 2)
            spanUtils.appendSpace(DimensionUtils.dpToPxInt(4.0f))
            spanUtils.append("定位城市")
            hasAddressDesc = true
        }
        if (SubscribeCityManager.isSubscribed(model.name)) {
            // The 9dp gap is added only when a location badge comes before this one.
            if (hasAddressDesc) {
                spanUtils.appendSpace(DimensionUtils.dpToPxInt(9.0f))
            }
            spanUtils.appendImage(R.drawable.weather_address_marker_remind, 2)
            spanUtils.appendSpace(DimensionUtils.dpToPxInt(4.0f))
            spanUtils.append("天气提醒")
            hasAddressDesc = true
        }
        if (hasAddressDesc) {
            // create() writes the built spans into addressDescText. With no badges it is skipped
            // and the view is hidden instead.
            spanUtils.create()
            binding.addressDescText.visibility = View.VISIBLE
        } else {
            binding.addressDescText.visibility = View.GONE
        }

        binding.tvAddressName.text = model.name
        // A failed or absent result, or no summary with an equal lonLat, yields null.
        val dailySimpleInfo =
            if (viewModel.result.value?.isSuccess == true) viewModel.result.value!!
                .getOrThrow()
                .firstOrNull { it.lonLat == model.lonLat }
            else null
        // The temperature and icon views are hidden or shown together, depending on whether a
        // summary matched.
        binding.tvTemperatureRange.visibility =
            if (dailySimpleInfo == null) View.GONE else View.VISIBLE
        binding.ivSkycon.visibility = if (dailySimpleInfo != null) View.VISIBLE else View.GONE
        if (dailySimpleInfo != null) {
            // For example, a min of 3 and a max of 12 is shown as 3°~12°.
            binding.tvTemperatureRange.text =
                "${dailySimpleInfo.temperatureMin}°~${dailySimpleInfo.temperatureMax}°"
            binding.ivSkycon.setImageResource(
                SkyconMapper.getSkyconRes(
                    dailySimpleInfo.skycon
                )
            )
        }
    }
}
