// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator), which is not served:
// one title of a CommonNavigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** The page at {@code index} is being scrolled away from, {@code leavePercent} of the way. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** The page at {@code index} is being scrolled to, {@code enterPercent} of the way. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
