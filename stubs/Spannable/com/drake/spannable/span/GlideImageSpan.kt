// Stand-in for drake Spannable (com.drake.spannable.span), not served: an image span whose picture Glide loads
// from a URL (or any Glide model); the TextView is redrawn when the picture arrives.
package com.drake.spannable.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class GlideImageSpan(private val view: TextView, private val url: Any) : ReplacementSpan() {

    private var drawableWidth = 0
    private var drawableHeight = 0
    private var marginLeft = 0
    private var marginRight = 0
    private var drawable: Drawable? = null
    private var requested = false

    /** Size of the picture in px; 0 keeps the picture's own size. */
    fun setDrawableSize(width: Int, height: Int = width) = apply {
        drawableWidth = width
        drawableHeight = height
    }

    fun setMarginHorizontal(left: Int, right: Int = left) = apply {
        marginLeft = left
        marginRight = right
    }

    private fun load() {
        if (requested) return
        requested = true
        val width = if (drawableWidth > 0) drawableWidth else com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
        val height = if (drawableHeight > 0) drawableHeight else com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
        // A GIF arrives here as a drawable that is never started, so it stays on one frame, unlike
        // the library, which plays it.
        Glide.with(view).load(url).into(object : CustomTarget<Drawable>(width, height) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                drawable = resource
                // setting the same text again makes the TextView measure the span anew
                view.text = view.text
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                drawable = null
            }
        })
    }

    private fun width(): Int {
        val d = drawable
        return if (drawableWidth > 0) drawableWidth else d?.intrinsicWidth?.coerceAtLeast(0) ?: 0
    }

    private fun height(): Int {
        val d = drawable
        return if (drawableHeight > 0) drawableHeight else d?.intrinsicHeight?.coerceAtLeast(0) ?: 0
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        load()
        if (fm != null) {
            val fontHeight = fm.descent - fm.ascent
            val h = height()
            if (h > fontHeight) {
                // centre the picture on the line and make the line tall enough for it
                val extra = (h - fontHeight) / 2
                fm.ascent -= extra
                fm.descent += h - fontHeight - extra
                fm.top = fm.ascent
                fm.bottom = fm.descent
            }
        }
        return marginLeft + width() + marginRight
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val d = drawable ?: return
        val w = width()
        val h = height()
        d.setBounds(0, 0, w, h)
        canvas.save()
        // The picture is always centred between top and bottom; this stub has no way to choose
        // another alignment, unlike the library.
        canvas.translate(x + marginLeft, top + (bottom - top - h) / 2f)
        d.draw(canvas)
        canvas.restore()
    }
}
