// Stand-in for AndroidPicker's WheelPicker (com.github.gzuliyujiang.wheelpicker.widget), not served: three
// linked wheels fed by a LinkageProvider; turning one wheel reloads the wheels after it.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter
import com.github.gzuliyujiang.wheelview.widget.WheelView

open class LinkageWheelLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseWheelLayout(context, attrs) {

    lateinit var firstWheelView: WheelView
        private set
    lateinit var secondWheelView: WheelView
        private set
    lateinit var thirdWheelView: WheelView
        private set
    private var provider: LinkageProvider? = null
    private var defaults: Triple<Any?, Any?, Any?>? = null
    private var listener: OnLinkageSelectedListener? = null

    override fun onInit(context: Context) {
        firstWheelView = WheelView(context).also { addWheel(it) }
        secondWheelView = WheelView(context).also { addWheel(it) }
        thirdWheelView = WheelView(context).also { addWheel(it) }
    }

    override fun provideWheelViews(): List<WheelView> = listOf(firstWheelView, secondWheelView, thirdWheelView)

    fun setData(provider: LinkageProvider) {
        this.provider = provider
        firstWheelView.visibility = if (provider.firstLevelVisible()) View.VISIBLE else View.GONE
        thirdWheelView.visibility = if (provider.thirdLevelVisible()) View.VISIBLE else View.GONE
        firstWheelView.setData(provider.provideFirstData(), 0)
        val values = defaults
        if (values != null) {
            setDefaultValue(values.first, values.second, values.third)
        } else {
            reloadSecond(0, 0)
            notifySelected()
        }
    }

    /** Selects the given values; each is looked up by the provider, after the wheels before it are loaded. */
    fun setDefaultValue(first: Any?, second: Any?, third: Any?) {
        defaults = Triple(first, second, third)
        val p = provider ?: return
        val firstIndex = if (first != null) p.findFirstIndex(first) else 0
        firstWheelView.setDefaultPosition(firstIndex)
        secondWheelView.setData(p.linkageSecondData(firstWheelView.currentPosition), 0)
        val secondIndex = if (second != null) p.findSecondIndex(firstWheelView.currentPosition, second) else 0
        secondWheelView.setDefaultPosition(secondIndex)
        if (p.thirdLevelVisible()) {
            thirdWheelView.setData(p.linkageThirdData(firstWheelView.currentPosition, secondWheelView.currentPosition), 0)
            val thirdIndex = if (third != null) {
                p.findThirdIndex(firstWheelView.currentPosition, secondWheelView.currentPosition, third)
            } else 0
            thirdWheelView.setDefaultPosition(thirdIndex)
        }
        notifySelected()
    }

    fun setFormatter(first: WheelFormatter?, second: WheelFormatter?, third: WheelFormatter?) {
        firstWheelView.setFormatter(first)
        secondWheelView.setFormatter(second)
        thirdWheelView.setFormatter(third)
    }

    fun setOnLinkageSelectedListener(listener: OnLinkageSelectedListener?) {
        this.listener = listener
    }

    override fun onWheelSelected(view: WheelView, position: Int) {
        when {
            view === firstWheelView -> reloadSecond(position, secondWheelView.currentPosition)
            view === secondWheelView -> reloadThird(firstWheelView.currentPosition, position)
            view !== thirdWheelView -> return
        }
        notifySelected()
    }

    private fun reloadSecond(firstIndex: Int, secondPosition: Int) {
        val p = provider ?: return
        secondWheelView.setData(p.linkageSecondData(firstIndex), secondPosition)
        reloadThird(firstIndex, secondWheelView.currentPosition)
    }

    private fun reloadThird(firstIndex: Int, secondIndex: Int) {
        val p = provider ?: return
        if (p.thirdLevelVisible()) thirdWheelView.setData(p.linkageThirdData(firstIndex, secondIndex), thirdWheelView.currentPosition)
    }

    private fun notifySelected() {
        listener?.onLinkageSelected(
            firstWheelView.getCurrentItem<Any?>(),
            secondWheelView.getCurrentItem<Any?>(),
            thirdWheelView.getCurrentItem<Any?>()
        )
    }
}
