// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator), which is not served:
// moves the attached MagicIndicators to a page chosen without a pager (e.g. fragments swapped by hand).
package net.lucode.hackware.magicindicator;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {
    private final List<MagicIndicator> magicIndicators = new ArrayList<>();

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        magicIndicators.add(magicIndicator);
    }

    public void handlePageSelected(int selectedIndex) {
        // Jumps straight to the page, with no animation or scroll-state events. The library's
        // helper animates this by default.
        for (MagicIndicator magicIndicator : magicIndicators) {
            magicIndicator.onPageSelected(selectedIndex);
            magicIndicator.onPageScrolled(selectedIndex, 0f, 0);
        }
    }
}
