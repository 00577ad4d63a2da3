// Stand-in for BGATransformersTip (cn.bingoogolapple.transformerstip.view), not served: the root of the map
// marker layout; it lays out its children as a RelativeLayout.
package cn.bingoogolapple.transformerstip.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

open class TransformersTipRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs)
