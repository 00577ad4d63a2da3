// Stand-in for BGABadgeView (cn.bingoogolapple.badgeview), not served: an ImageView that can show a red dot
// badge at its top right corner.
package cn.bingoogolapple.badgeview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class BGABadgeImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private val badgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
    private var showBadge = false

    fun showCirclePointBadge() {
        showBadge = true
        invalidate()
    }

    fun hiddenBadge() {
        showBadge = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (showBadge) {
            val radius = 4 * resources.displayMetrics.density
            canvas.drawCircle(width - radius, radius, radius, badgePaint)
        }
    }
}
