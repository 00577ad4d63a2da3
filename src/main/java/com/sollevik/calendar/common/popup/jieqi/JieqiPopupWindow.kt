/*
 * Fills a popup from one `JieqiPopupModel`. `onViewCreated` copies the model's image, date, name,
 * detail text and up to two `shiju` lines into the bound layout. Tapping the detail text hands
 * `config.scheme` to `ClickActionExecutor`, and the close image dismisses the popup.
 */
package com.sollevik.calendar.common.popup.jieqi

import android.content.Context
import android.view.View
import com.sollevik.calendar.R
import com.sollevik.calendar.common.ClickActionExecutor
import com.sollevik.calendar.databinding.HomePopupJieqiLayoutBinding
import razerdp.basepopup.BasePopupWindow
import ui.view.ClickUtils

class JieqiPopupWindow(context: Context, val config: JieqiPopupModel) :
    BasePopupWindow(context) {

    init {
        setContentView(R.layout.home_popup_jieqi_layout)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val binding = HomePopupJieqiLayoutBinding.bind(contentView)
        binding.bgImage.setImageURI(config.bg_img)
        binding.dateText.text = config.time_text
        binding.jieriText.text = config.name
        binding.detailText.text = config.more_text
        ClickUtils.setDebouncedClickDefault(binding.detailText, this::onSchemeClick)
        // `getOrNull` keeps a short list from throwing: with a one-entry list the first line is
        // filled and the second gets null.
        binding.shijuText1.text = config.shiju.getOrNull(0)
        binding.shijuText2.text = config.shiju.getOrNull(1)
        ClickUtils.setDebouncedClickDefault(binding.closeImage, this::onCloseClick)
    }

    private fun onSchemeClick(view: View) {
        ClickActionExecutor.openScheme(config.scheme)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
}
