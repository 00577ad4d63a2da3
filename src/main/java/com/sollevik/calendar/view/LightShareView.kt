/*
 * A share card that inflates its layout into itself and fills three images and three texts from
 * one JsShareQiFuInfo.
 */
package com.sollevik.calendar.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.sollevik.calendar.R
import com.sollevik.calendar.common.jsbridge.model.JsShareQiFuInfo
import com.sollevik.calendar.databinding.ShareLightLayoutBinding

class LightShareView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    val binding: ShareLightLayoutBinding

    init {
        // With this view as the root, View.inflate attaches the layout and returns this view, so
        // bind finds the children on the card itself.
        val view = View.inflate(context, R.layout.share_light_layout, this)
        binding = ShareLightLayoutBinding.bind(view)
    }

    /**
     * Each call overwrites every field, so a new share info repaints the whole card.
     */
    fun setData(shareInfo: JsShareQiFuInfo) {
        binding.lightImage.setImageURI(shareInfo.light_icon)
        binding.titleImage.setImageURI(shareInfo.title_icon)
        binding.descText.text = shareInfo.desc
        binding.qrcodeImage.setImageURI(shareInfo.wxapp_img)
        binding.footerText.text = shareInfo.footer_text
        binding.subDescText.text = shareInfo.sub_desc
    }
}
