// Stand-in for BRV (com.github.liangjingkanji:BRV), which is not served: spaces (drawn in a colour
// when one is set) between the items of a linear or grid list.
package com.drake.brv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation

class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    var orientation = DividerOrientation.HORIZONTAL

    /** Space also before the first and after the last row or column (and at a grid's edges). */
    var includeVisible = false

    /** Space also before the first item. */
    var startVisible = false

    private var size = 1
    private var marginStart = 0
    private var marginEnd = 0
    private val paint = Paint().apply { color = 0 }

    /** [width] is in dp when [dp] is true, else in pixels. */
    fun setDivider(width: Int = 1, dp: Boolean = false) {
        size = if (dp) (width * context.resources.displayMetrics.density).toInt() else width
    }

    fun setColor(color: Int) {
        paint.color = color
    }

    /** Insets of each divider from its two ends; in dp when [dp] is true, else in pixels. */
    fun setMargin(start: Int = 0, end: Int = 0, dp: Boolean = false) {
        val density = if (dp) context.resources.displayMetrics.density else 1f
        marginStart = (start * density).toInt()
        marginEnd = (end * density).toInt()
    }

    private fun orientationFor(layoutManager: RecyclerView.LayoutManager?): DividerOrientation =
        if (layoutManager is LinearLayoutManager && layoutManager !is GridLayoutManager) {
            if (layoutManager.orientation == RecyclerView.VERTICAL) DividerOrientation.HORIZONTAL else DividerOrientation.VERTICAL
        } else orientation

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        offsets(outRect, position, parent)
    }

    private fun offsets(outRect: Rect, position: Int, parent: RecyclerView) {
        val count = parent.adapter?.itemCount ?: 0
        val layoutManager = parent.layoutManager
        val span = (layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val vertical = (layoutManager as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL
        val line = position / span
        val lastLine = (count - 1) / span
        val column = position % span
        var before = if ((includeVisible || startVisible) && line == 0) size else 0
        var after = if (line < lastLine || includeVisible) size else 0
        var left = 0
        var right = 0
        if (span > 1) {
            if (includeVisible) {
                left = size - column * size / span
                right = (column + 1) * size / span
            } else {
                left = column * size / span
                right = size - (column + 1) * size / span
            }
        }
        when (orientationFor(layoutManager)) {
            DividerOrientation.HORIZONTAL -> {
                if (vertical) { left = 0; right = 0 } else { before = 0; after = 0 }
            }
            DividerOrientation.VERTICAL -> {
                if (vertical) { before = 0; after = 0 } else { left = 0; right = 0 }
            }
            DividerOrientation.GRID -> Unit
        }
        if (vertical) outRect.set(left, before, right, after) else outRect.set(before, left, after, right)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (paint.color == 0) return
        val rect = Rect()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            offsets(rect, position, parent)
            val l = child.left
            val t = child.top
            val r = child.right
            val b = child.bottom
            if (rect.top > 0) canvas.drawRect((l + marginStart).toFloat(), (t - rect.top).toFloat(), (r - marginEnd).toFloat(), t.toFloat(), paint)
            if (rect.bottom > 0) canvas.drawRect((l + marginStart).toFloat(), b.toFloat(), (r - marginEnd).toFloat(), (b + rect.bottom).toFloat(), paint)
            if (rect.left > 0) canvas.drawRect((l - rect.left).toFloat(), (t + marginStart).toFloat(), l.toFloat(), (b - marginEnd).toFloat(), paint)
            if (rect.right > 0) canvas.drawRect(r.toFloat(), (t + marginStart).toFloat(), (r + rect.right).toFloat(), (b - marginEnd).toFloat(), paint)
        }
    }
}
