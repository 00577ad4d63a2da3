/*
 * Shows a three-step guide on the topmost activity over a half-transparent dark background.
 * showIfNeeded returns early once a stored flag is set. The constructor sets the layout, and
 * onViewCreated binds the views, shows step 1 and wires the next and previous buttons, which
 * switch steps through showStep. dismissGuide closes the popup and stores the flag. Outside taps
 * and the back key do not close the popup, so the user leaves it through the third step's next
 * button.
 */
package com.sollevik.calendar.module.fishingpond.poi_search

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ActivityUtils
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.FpSearchMapGuideBinding
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import razerdp.basepopup.BasePopupWindow
import android.graphics.Color
import ui.view.KeyValueStore

class FishingPondMapGuidePopup : BasePopupWindow {
    companion object {
        /**
         * Changing this key makes every user see the guide again, because the flag stored under
         * the old key is no longer read.
         */
        const val GUIDE_SHOWN_KEY = "fishing_pond_map_guide_shown1"

        fun showIfNeeded() {
            if (KeyValueStore.get().getBoolean(GUIDE_SHOWN_KEY, false)) {
                return
            }

            FishingPondMapGuidePopup(ActivityUtils.getTopActivity())
                .showPopupWindow()
        }
    }

    /**
     * Set in onViewCreated, so showStep and the click listeners must not run before that.
     */
    lateinit var binding: FpSearchMapGuideBinding

    constructor(context: Context) : super(context) {
        setBackgroundColor(Color.parseColor("#80000000"))
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setContentView(R.layout.fp_search_map_guide)
    }



    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = FpSearchMapGuideBinding.bind(contentView)
        showStep(1)

        // Moves the first guide image down by the status bar height so that it is not drawn under
        // the status bar.
        val layoutParams = binding.ivGuide1.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = UltimateBarX.getStatusBarHeight()
        binding.ivGuide1.layoutParams = layoutParams

        binding.btnGuide1Next.setOnClickListener {
            goToStep2(it)
        }

        binding.btnGuide2Next.setOnClickListener {
            goToStep3(it)
        }
        binding.btnGuide2Previous.setOnClickListener {
            goToStep1(it)
        }
        binding.btnGuide3Next.setOnClickListener {
            dismissGuide(it)
        }
        binding.btnGuide3Previous.setOnClickListener {
            goToStep2(it)
        }
    }

    private fun goToStep2(view: View) {
        showStep(2)
    }

    private fun goToStep3(view: View) {
        showStep(3)
    }

    private fun goToStep1(view: View) {
        showStep(1)
    }

    /**
     * Storing the flag here, after the user has reached the last step, makes showIfNeeded skip the
     * guide on later calls.
     */
    private fun dismissGuide(view: View) {
        dismiss()
        KeyValueStore.get().putBoolean(GUIDE_SHOWN_KEY, true)
    }

    // Shows only the views that belong to the given guide step (1 to 3).
    fun showStep(step: Int) {
        binding.ivGuide1.visibility = if (step == 1) View.VISIBLE else View.GONE
        binding.btnGuide1Next.visibility = if (step == 1) View.VISIBLE else View.GONE

        binding.ivGuide2.visibility = if (step == 2) View.VISIBLE else View.GONE
        binding.btnGuide2Previous.visibility = if (step == 2) View.VISIBLE else View.GONE
        binding.btnGuide2Next.visibility = if (step == 2) View.VISIBLE else View.GONE


        binding.ivGuide3.visibility = if (step == 3) View.VISIBLE else View.GONE
        binding.btnGuide3Previous.visibility = if (step == 3) View.VISIBLE else View.GONE
        binding.btnGuide3Next.visibility = if (step == 3) View.VISIBLE else View.GONE
    }

}
