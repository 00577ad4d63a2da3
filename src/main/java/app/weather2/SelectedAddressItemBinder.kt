/*
 * Binds one row of the address list in edit mode. It builds the same location and reminder badge
 * line as the normal row and outlines the selected address. It hides the delete action for the
 * located city and the selected one. It labels and colors the subscribe button by the city's
 * reminder subscription.
 */
package app.weather2

import android.graphics.Color
import android.view.View
import app.common.AdapterItemBinder
import app.weather3.WeatherAddressManager
import com.blankj.utilcode.util.SpanUtils
import com.drake.brv.BindingAdapter
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.WeatherAddressItemEditBinding
import com.sollevik.calendar.module.weather.model.SelectedAddressModel
import subscribe.SubscribeCityManager
import ui.view.DimensionUtils

internal class SelectedAddressItemBinder : AdapterItemBinder {
    override fun onBindViewHolder(holder: BindingAdapter.BindingViewHolder) {
        val binding = WeatherAddressItemEditBinding.bind(holder.itemView)
        val model = holder.getModel<SelectedAddressModel>()
        // The subscription is looked up once and reused for the badge, the button text and the
        // button color, so all three stay consistent.
        val isUmbrellaRemind = SubscribeCityManager.isSubscribed(model.name)
        val spanUtils = SpanUtils.with(binding.addressDescText)
        // Records whether any badge was added, which decides the 9dp gap and whether the line is
        // visible.
        var hasAddressDesc = false
        if (model.isFromLocation) {
            spanUtils.appendImage(R.drawable.weather_address_marker_loc, 2)
            spanUtils.appendSpace(DimensionUtils.dpToPxInt(4.0f))
            spanUtils.append("定位城市")
            hasAddressDesc = true
        }
        if (isUmbrellaRemind) {
            if (hasAddressDesc) {
                spanUtils.appendSpace(DimensionUtils.dpToPxInt(9.0f))
            }
            spanUtils.appendImage(R.drawable.weather_address_marker_remind, 2)
            spanUtils.appendSpace(DimensionUtils.dpToPxInt(4.0f))
            spanUtils.append("天气提醒")
            hasAddressDesc = true
        }
        if (hasAddressDesc) {
            spanUtils.create()
            binding.addressDescText.visibility = View.VISIBLE
        } else {
            binding.addressDescText.visibility = View.GONE
        }
        binding.tvAddressName.text = model.name
        // The delete action is hidden for a location-derived entry or for the entry whose name
        // matches the selected address.
        binding.tvItemDelete.visibility =
            if (model.isFromLocation || model.name == WeatherAddressManager
                    .getSelectedAddressLiveData().value?.name
            ) View.GONE else View.VISIBLE
        binding.contentLayout
            .getShapeBuilder()
            .setShapeStrokeColor(
                Color.parseColor("#6BA3CF")
            )
            .setShapeStrokeWidth(
                if (model.name == WeatherAddressManager.getSelectedAddressLiveData().value?.name) DimensionUtils.dpToPxInt(
                    1.4f
                ) else 0
            )
            .into(binding.contentLayout)
        // The label flips between cancelling and setting a reminder. For subscribed cities the
        // color keeps the same RGB and adds an alpha byte in #AARRGGBB form.
        binding.subscribeButton.text =
            if (isUmbrellaRemind) "取消天气提醒" else "设为提醒城市"
        binding.subscribeButton
            .getShapeBuilder()
            .setShapeSolidColor(
                Color.parseColor(if (isUmbrellaRemind) "#995993E4" else "#5993E4")
            ).into(binding.subscribeButton)
    }
}
