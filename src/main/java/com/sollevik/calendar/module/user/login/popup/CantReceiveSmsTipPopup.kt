/*
 * Shows a centered popup inflated from cant_receive_sms_tip_layout that closes when tvKnow is
 * clicked. The constructor creates the binding first, then sets it as the content view, then
 * registers this class as tvKnow's debounced click listener.
 */
package com.sollevik.calendar.module.user.login.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.CantReceiveSmsTipLayoutBinding
import razerdp.basepopup.BasePopupWindow
import ui.view.ClickUtils

class CantReceiveSmsTipPopup(context: Context?) : BasePopupWindow(context), View.OnClickListener {

    override fun onClick(v: View) {
        when (v) {
            binding.tvKnow -> dismiss()
        }
    }

    private lateinit var binding: CantReceiveSmsTipLayoutBinding

    init {
        setPopupGravity(Gravity.CENTER)
        binding = CantReceiveSmsTipLayoutBinding.bind(createPopupById(R.layout.cant_receive_sms_tip_layout))
        contentView = binding.root
        // Must come after binding is assigned, because it reads binding.tvKnow.
        bindKnowClick()
    }

    private fun bindKnowClick() {
        ClickUtils.setDebouncedClickDefault(binding.tvKnow,this)
    }
}
