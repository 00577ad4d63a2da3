/*
 * Runs a coin flip on screen: a tap starts a 2-second Y-axis rotation of the coin image toward a
 * random result. On each frame, the image is set to the front or mirrored bitmap of one face,
 * depending on which side of the view faces the viewer. When the animation ends, the result text
 * is written. Non-empty result text is what allows the next flip, so taps during a flip do
 * nothing. Bitmaps load lazily and are recycled in onDestroy after the animator is cancelled.
 */
package com.sollevik.calendar.module.meditation.flip_coin

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ImageUtils
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.FlipCoinLayoutBinding
import com.sollevik.calendar.lib.base.BaseV2Activity
import ui.view.ClickUtils
import multistate.MultiStateView
import kotlin.random.Random
import com.blankj.utilcode.util.BarUtils

@Route(path = "/meditation/flip_coin")
class FlipCoinActivity : BaseV2Activity<FlipCoinLayoutBinding>() {

    private val coinHeadsBitmap0: Bitmap by lazy { ImageUtils.getBitmap(R.drawable.ic_coin_heads) }

    /**
     * Used while the view's back faces the viewer, because rotationY between 90 and 270 degrees
     * shows the image reversed.
     */
    private val coinHeadsBitmap1: Bitmap by lazy { coinHeadsBitmap0.mirrorBitmap() }

    private val coinTailsBitmap0: Bitmap by lazy { ImageUtils.getBitmap(R.drawable.ic_coin_tails) }

    private val coinTailsBitmap1: Bitmap by lazy { coinTailsBitmap0.mirrorBitmap() }

    private var animator: ObjectAnimator? = null

    /**
     * The negative x scale flips the image horizontally, and createBitmap returns a new bitmap of
     * the same size.
     */
    private fun Bitmap.mirrorBitmap(): Bitmap {
        val matrix = Matrix()
        matrix.preScale(-1.0f, 1.0f)
        return Bitmap.createBitmap(this, 0, 0, this.width, this.height, matrix, true)
    }

    private fun updateCoinFrame(
        coinImageView: ImageView,
        isHeads: Boolean,
        activity: FlipCoinActivity,
        totalAngle: Float,
        animation: ValueAnimator
    ) {
        val progress = animation.animatedValue as Float
        // Folds the running angle into one turn, e.g. progress 450 gives 90, which still counts as
        // the front.
        val rotationAngle = progress % 360

        // Here the back of the view faces out, so the opposite face is shown mirrored; for heads
        // that is the mirrored tails bitmap.
        if (rotationAngle > 90 && rotationAngle < 270) {
            coinImageView.setImageBitmap(if (isHeads) activity.coinTailsBitmap1 else activity.coinHeadsBitmap1)
        } else {
            coinImageView.setImageBitmap(if (isHeads) activity.coinHeadsBitmap0 else activity.coinTailsBitmap0)
        }

        // In the last 90 degrees (progress above 1710), the result face is forced.
        if (totalAngle - progress < 90f) {
            coinImageView.setImageBitmap(if (isHeads) activity.coinHeadsBitmap0 else activity.coinTailsBitmap0)
        }
    }

    private fun flipCoin(coinImageView: ImageView, isHeads: Boolean) {
        // A multiple of 360, so the coin comes to rest facing front.
        val totalAngle = 1800f // Total rotation angle (5 full flips)
        animator = ObjectAnimator.ofFloat(coinImageView, "rotationY", 0f, totalAngle).apply {
            duration = 2000 // 2 seconds
            // Slows the spin toward the end, so the final turns last longer on screen.
            interpolator = DecelerateInterpolator()
            addUpdateListener { animation ->
                updateCoinFrame(coinImageView, isHeads, this@FlipCoinActivity, totalAngle, animation)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit

                // Setting non-empty text here lets the click handler accept the next tap.
                override fun onAnimationEnd(animation: Animator) {
                    binding.clickTipsText.setTextColor(Color.parseColor("#FECB49"))
                    binding.clickTipsText.text = if (isHeads) "正面" else "反面"
                }

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationRepeat(animation: Animator) = Unit
            })
        }
        animator?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops frame updates before the bitmaps they set are recycled.
        animator?.cancel()
        // The mirrored bitmaps are built lazily from the originals, so they are touched before the originals are recycled
        coinHeadsBitmap1.recycle()
        coinHeadsBitmap0.recycle()
        coinTailsBitmap1.recycle()
        coinTailsBitmap0.recycle()
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {

        BarUtils.setStatusBarLightMode(this, false)
        BarUtils.setStatusBarColor(this, Color.BLACK)
        // Pushes the app bar below the status bar, since the bar colour is set by hand.
        binding.appBarLayout.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)

        ClickUtils.setDebouncedClick(binding.clickArea, 100L) { view ->
            if (binding.clickTipsText.text.isNotEmpty()) {
                binding.clickTipsText.text = ""
                flipCoin(binding.coinImage, Random.nextBoolean())
            }
        }

        ClickUtils.setDebouncedClickDefault(binding.backImage) { finish() }
    }

    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onCreateMultiStateView(): MultiStateView? {
        return null
    }
}
