/*
 * Title bar view that inflates simple_title_bar_view into itself, exposes its back icon, title,
 * right icon and right text, and switches between red, dark and light color schemes. The red
 * scheme is applied at construction. The red and dark schemes also turn off light status bar mode
 * through UltimateBarX when the context is a BaseScaffoldActivity, while the light scheme leaves
 * the status bar as it is.
 */
package com.sollevik.calendar.lib.base

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.Utils
import com.sollevik.calendar.lib.R
import com.sollevik.calendar.lib.databinding.SimpleTitleBarViewBinding
import com.ixvatec.scaffold.base.BaseScaffoldActivity
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import com.blankj.utilcode.util.BarUtils
import ui.view.ClickUtils

class CustomAppbarLayout : RelativeLayout {
    val titleBarBinding: SimpleTitleBarViewBinding


    constructor(context: Context) : super(context) {

        // Only inside a BaseScaffoldActivity does the bar pad its top by the status bar height.
        if (context is BaseScaffoldActivity<*, *>) {
            val topMargin: Int = BarUtils.getStatusBarHeight()
            setPadding(0, topMargin, 0, 0)
        }

        // The height is fixed to the dp_44 dimension whatever the inflated content needs.
        setLayoutParams(
                RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        Utils.getApp().resources.getDimensionPixelSize(R.dimen.dp_44)
                )
        )

        // With this bar as root, the layout is attached to it and the returned view is the bar
        // itself, which the binding then binds.
        val view = View.inflate(context, R.layout.simple_title_bar_view, this)
        titleBarBinding = SimpleTitleBarViewBinding.bind(view)
        applyRedStyle()
    }

    fun applyDarkStyle(){
        setBackgroundColor(Color.BLACK)
        titleBarBinding.ivTitleBarBack.setColorFilter(Color.WHITE)
        titleBarBinding.tvTitleBarTitle.setTextColor(Color.WHITE)

        if(context is BaseScaffoldActivity<*, *>){
            UltimateBarX.getStatusBarOnly(context as FragmentActivity).light(false).apply()
        }

    }

    fun applyRedStyle() {
        setBackgroundColor(Color.parseColor("#D32D25"))
        titleBarBinding.ivTitleBarBack.setColorFilter(Color.WHITE)
        titleBarBinding.tvTitleBarTitle.setTextColor(Color.WHITE)
        if(context is BaseScaffoldActivity<*, *>){
            UltimateBarX.getStatusBarOnly(context as FragmentActivity).light(false).apply()
        }
    }
    fun applyLightStyle() {
        setBackgroundColor(Color.WHITE)
        titleBarBinding.ivTitleBarBack.setColorFilter(Color.parseColor("#333333"))
        titleBarBinding.tvTitleBarTitle.setTextColor(Color.parseColor("#333333"))
    }

    /**
     * Runs the block with this bar as receiver, e.g. setup { setPageTitle("Home");
     * applyLightStyle() }.
     */
    fun setup(block: CustomAppbarLayout.() -> Unit) {
        this.block()
    }


    fun setOnClickBackListener(clickListener: View.OnClickListener?) {
        // Clicks are debounced by ClickUtils; a null listener leaves the back icon clickable but
        // doing nothing.
        ClickUtils.setDebouncedClickDefault(titleBarBinding.ivTitleBarBack) { clickListener?.onClick(it) }
    }

    fun setPageTitle(title: String?) {
        titleBarBinding.tvTitleBarTitle.text = title
    }

    fun getBackImageView(): ImageView {
        return titleBarBinding.ivTitleBarBack
    }

    fun getPageTitleView(): TextView {
        return titleBarBinding.tvTitleBarTitle
    }

    fun getRightImageView(): ImageView {
        return titleBarBinding.ivRightIcon
    }

    fun getRightTextView(): TextView {
        return titleBarBinding.tvRightText
    }
}
