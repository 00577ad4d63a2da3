// Stand-in for BRV (com.github.liangjingkanji:BRV), which is not served: the refresh layout of a page
// (pull to refresh, load more), here SmartRefreshLayout itself.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout

open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {

    /**
     * BRV's switch for wrapping the content in a StateLayout (empty/error/loading pages). This stand-in
     * shows no state pages, so the value is only kept for callers that read it back.
     */
    var stateEnabled = true

    /** Public as in BRV: a layout made in code is set up by calling this after its content is set. */
    public override fun onFinishInflate() {
        super.onFinishInflate()
    }
}
