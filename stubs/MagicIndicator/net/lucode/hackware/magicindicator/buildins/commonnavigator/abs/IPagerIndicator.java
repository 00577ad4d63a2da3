// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator), which is not served:
// the indicator drawn under the titles of a CommonNavigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Where each title lies, measured after layout. */
    void onPositionDataProvide(List<PositionData> dataList);
}
