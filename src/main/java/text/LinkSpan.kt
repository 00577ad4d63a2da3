/*
 * Styles spanned text as a clickable link with an optional color and typeface, and passes clicks
 * to an optional callback. The secondary constructors turn a color string or a color resource into
 * a color int, then delegate to the primary constructor.
 */
package text

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * 超链接
 *
 * @param color 文字颜色
 * @param typeface 文字样式
 * @param onClick 点击事件
 */
class LinkSpan @JvmOverloads constructor(
    @ColorInt val color: Int? = null,
    val typeface: Typeface? = null,
    val onClick: ((widget: View) -> Unit)? = null
) : ClickableSpan() {
    @JvmOverloads
    constructor(
        color: String,
        typeface: Typeface? = null,
        onClick: ((widget: View) -> Unit)? = null
    ) : this(Color.parseColor(color), typeface, onClick)

    @JvmOverloads
    constructor(
        context: Context,
        @ColorRes colorRes: Int,
        typeface: Typeface? = null,
        onClick: ((widget: View) -> Unit)? = null
    ) : this(ContextCompat.getColor(context, colorRes), typeface, onClick)

    override fun onClick(widget: View) {
        onClick?.invoke(widget)
    }

    /**
     * There is no super call, so neither underline nor link color is applied here. A null color or
     * null typeface leaves the paint's value unchanged.
     */
    override fun updateDrawState(ds: TextPaint) {
        color?.let {
            ds.color = it
        }
        typeface?.let {
            ds.typeface = it
        }
    }

}
