/*
 * Shows an air quality scale from an AqiLevelDetailData as a popup placed at the bottom. The
 * constructor sets the gravity and content layout. onViewCreated then logs an event and fills a
 * linear list with one row per level. It also binds the title and scale image and makes the close
 * image dismiss the popup.
 */
package com.sollevik.calendar.module.weather.air_quality_detail

import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.View
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.facebook.drawee.backends.pipeline.Fresco
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.AirQualityAqiItemLayoutBinding
import com.sollevik.calendar.databinding.AirQualityAqiPopupLayoutBinding
import app.common.EventTracker
import ui.view.ClickUtils
import ui.view.DimensionUtils
import razerdp.basepopup.BasePopupWindow

class AqiLevelDetailPopup(context: Context, val detailData: AqiLevelDetailData) : BasePopupWindow(context) {
    init {
        popupGravity = Gravity.BOTTOM
        setContentView(R.layout.air_quality_aqi_popup_layout)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        EventTracker.trackEvent("AQI__illustration")
        // Binds to the content view that was passed in rather than inflating a new one.
        val binding = AirQualityAqiPopupLayoutBinding.bind(contentView)
        binding.recyclerView
            .linear()
            .divider {
                // Gap of 17 dp, converted to pixels before it is passed.
                setDivider(DimensionUtils.dpToPxInt(17f), false)
            }
            .setup {
                addType<AqiLevelDetailData.Level> {
                    R.layout.air_quality_aqi_item_layout
                }
                onBind {
                    val itemData = getModel<AqiLevelDetailData.Level>()
                    val itemBinding = AirQualityAqiItemLayoutBinding.bind(itemView)
                    itemBinding.description.text = itemData.content
                    itemBinding.score.text = itemData.name

                    // Passing the row's previous controller lets Fresco reuse it when a row is
                    // rebound, and animated icons start playing on their own.
                    val controller = Fresco.newDraweeControllerBuilder()
                        .setOldController(itemBinding.icon.controller)
                        .setAutoPlayAnimations(true)
                        .setUri(Uri.parse(itemData.icon))
                        .build()
                    itemBinding.icon.controller = controller
                }
            }
            .models = detailData.levels

        binding.markerImage.setImageURI(detailData.scale_img)
        binding.title.text = detailData.title

        ClickUtils.setDebouncedClickDefault(binding.closeImage) {
            dismiss()
        }
    }
}
