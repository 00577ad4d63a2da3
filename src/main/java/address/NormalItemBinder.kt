/*
 * Looks the row's spot up by lonLat in the view model's loaded daily weather, then shows or hides
 * the weather views to match, on each bind.
 */
package address

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.graph.SkyconMapper
import com.drake.brv.BindingAdapter
import com.sollevik.calendar.R
import com.sollevik.calendar.module.weather.address.WeatherAddressViewModel
import com.sollevik.calendar.module.weather.model.SelectedAddressModel

/**
 * Fills a fishing-spot row outside edit mode: the spot's name and, once [viewModel] has loaded
 * it, the day's sky icon and temperature range at the spot.
 */
class NormalItemBinder(private val viewModel: WeatherAddressViewModel) {

    fun bind(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<SelectedAddressModel>()
        holder.findView<TextView>(R.id.tv_address_name).text = model.name
        // Null while the result is unset or failed, or when no day has this lonLat; if several
        // match, the first one wins.
        val daily = viewModel.result.value?.getOrNull()?.firstOrNull { it.lonLat == model.lonLat }
        val temperatureView = holder.findView<TextView>(R.id.tv_temperature_range)
        val skyconView = holder.findView<ImageView>(R.id.iv_skycon)
        // Both views are set on every bind, so a reused row never keeps another spot's weather.
        temperatureView.visibility = if (daily == null) View.GONE else View.VISIBLE
        skyconView.visibility = if (daily == null) View.GONE else View.VISIBLE
        if (daily != null) {
            // A minimum of 12 and a maximum of 20 read "12°~20°".
            temperatureView.text = "${daily.temperatureMin}°~${daily.temperatureMax}°"
            skyconView.setImageResource(SkyconMapper.getSkyconRes(daily.skycon))
        }
    }
}
