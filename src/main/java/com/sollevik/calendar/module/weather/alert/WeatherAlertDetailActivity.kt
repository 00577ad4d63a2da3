/*
 * Shows the weather warnings passed in as a JSON string extra in a vertical list. The page parses
 * the extra once into ContentBean models; the same list supplies the count in the summary line and
 * the recycler's models. Each row is bound on demand: an icon, a title, the publish time, a header
 * tint chosen by the warning code, and the description text.
 */
package com.sollevik.calendar.module.weather.alert

import android.graphics.Color
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.GsonUtils
import android.os.Bundle
import app.graph.WarnDisplayUtil
import app.weather3.WeatherAddressManager
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.WeatherAlertDetailInfoBinding
import com.sollevik.calendar.databinding.WeatherAlertDetailItemLayoutBinding
import com.sollevik.calendar.lib.base.BaseV2Activity
import com.sollevik.calendar.module.weather.model.AlertDataModel
import ui.view.DimensionUtils

class WeatherAlertDetailActivity : BaseV2Activity<WeatherAlertDetailInfoBinding>(){
    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.setup {
            setPageTitle("预警信息")
            setBackgroundColor(Color.parseColor("#4291F7"))
        }
        // The extra under "dataString" must hold a JSON array of ContentBean, which Gson reads
        // through a List type token.
        val alertListJson = intent.getStringExtra("dataString")
        val alertInfos: List<AlertDataModel.ContentBean> = GsonUtils.fromJson(alertListJson, GsonUtils.getListType(
            AlertDataModel.ContentBean::class.java))

        val countText="预警信息${alertInfos.size}条"
        // With no selected address the name falls back to empty, so only the parenthesised count
        // shows.
        binding.tvWeatherSummary.text = "${WeatherAddressManager.getSelectedAddressLiveData().value?.name ?: ""} ($countText)"


        binding.rv.linear().divider {
            orientation = DividerOrientation.HORIZONTAL
            setDivider(DimensionUtils.dpToPxInt(12f),false)
        }.setup {
            addType<AlertDataModel.ContentBean>(R.layout.weather_alert_detail_item_layout)
            onBind {
                val bean = this.getModel<AlertDataModel.ContentBean>()
                // Rows are recycled, so every onBind re-binds the item view and overwrites all
                // fields from the current model.
                val childBinding = WeatherAlertDetailItemLayoutBinding.bind(itemView)
                childBinding.ivIcon.setImageResource(WarnDisplayUtil().getWarnIconRes(bean.code))
                childBinding.tvTitle.text = WarnDisplayUtil().getWarningTitle(bean.code)
                // The publish stamp is in seconds and is widened to milliseconds as a Long, so 60
                // becomes 60000 ms.
                childBinding.tvDate.text = TimeUtils.millis2String(
                    bean.pubtimestamp * 1000L,
                    TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss")
                )
                // Color.parseColor throws on a non-empty string it cannot read, so the mapping
                // must return a valid color string or an empty one.
                val colorStr = WarnDisplayUtil.getWarnBackgroundColor(bean.code)!!
                // Tint the header only when the warning level has a known color.
                if (colorStr.isNotEmpty()) {
                    childBinding.ctlHeader.shapeBuilder!!
                        .setShapeSolidColor(Color.parseColor(colorStr))
                        .into(childBinding.ctlHeader)
                }
                childBinding.tvDetail.text = bean.description
            }
        }.models =alertInfos
    }
}
