// Stand-in for BRV (com.github.liangjingkanji:BRV), which is not served: the refresh layout of a page
// (pull to refresh, load more), here SmartRefreshLayout itself.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout

open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs)
