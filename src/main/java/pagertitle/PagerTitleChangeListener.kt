/*
 * The empty onLeave and onEnter let a title listener implement just the selection callbacks;
 * subclasses may still override either to follow the swipe percent.
 */
package pagertitle

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * A [CommonPagerTitleView.OnPagerTitleChangeListener] for titles that only change on selection:
 * subclasses give onSelected and onDeselected; scroll progress is ignored.
 */
abstract class PagerTitleChangeListener : CommonPagerTitleView.OnPagerTitleChangeListener {
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }
}
