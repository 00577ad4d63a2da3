/*
 * Splits the padded height into 27 equal cells, one per label, and draws the chosen one in the
 * highlight colour. While the finger is down, onTouchEvent maps its y to a cell and reports a
 * letter only when that cell differs from chosen. Lifting or cancelling clears chosen, and each
 * event redraws so the highlight follows.
 */
package com.sollevik.calendar.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The A–Z index beside a city list. Touching or sliding over a letter reports it to the listener,
 * once per letter change.
 */
class SideBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnTouchingLetterChangedListener {
        fun onTouchingLetterChanged(s: String)
    }

    private var listener: OnTouchingLetterChangedListener? = null
    /**
     * -1 means no letter is chosen.
     */
    private var chosen = -1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 12 * resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.CENTER
    }

    fun setOnTouchingLetterChangedListener(listener: OnTouchingLetterChangedListener) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        val cellHeight = (height - paddingTop - paddingBottom).toFloat() / LETTERS.size
        val x = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        for (i in LETTERS.indices) {
            paint.color = if (i == chosen) Color.parseColor("#4294EA") else Color.parseColor("#666666")
            // Shifting by half of descent plus ascent centres the glyphs vertically in the cell.
            val baseline = paddingTop + cellHeight * i + cellHeight / 2 - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(LETTERS[i], x, baseline, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With a padded height of 540 px the cells are 20 px, so a y 65 px below the top padding
        // gives 3.25, truncated to 3, which is "D".
        val index = ((event.y - paddingTop) / (height - paddingTop - paddingBottom) * LETTERS.size).toInt()
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> chosen = -1
            else -> if (index != chosen && index in LETTERS.indices) {
                chosen = index
                listener?.onTouchingLetterChanged(LETTERS[index])
            }
        }
        invalidate()
        // Returning true keeps the rest of the gesture coming to this view.
        return true
    }

    private companion object {
        val LETTERS = arrayOf(
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"
        )
    }
}
