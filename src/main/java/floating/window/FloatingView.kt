/*
 * The shared contract for floating windows. It gives access to the content view and its holder and
 * manager, the shown state, content set by layout or by View, callbacks and listeners, and a
 * FloatingSettings object.
 */
package floating.window

import android.view.View
import android.view.View.OnClickListener
import androidx.annotation.LayoutRes
import com.petterp.floatingx.view.FxManagerView
import com.petterp.floatingx.view.FxViewHolder

/**
 * 浮窗View
 */
interface FloatingView {

    fun getView(): View?

    fun getViewHolder(): FxViewHolder?

    fun getManagerView(): FxManagerView?

    val isShow: Boolean

    /**
     * 取消
     */
    fun cancel()

    /**
     * 隐藏
     */
    fun hide()

    fun setLayout(
        @LayoutRes res: Int
    )

    fun setView(view: View)

    fun setCallback(callback: ik.b_2)

    fun setLifecycleListener(listener: ik.a_2)

    /**
     * 设置拖动参数
     */
    fun getSettings(): FloatingSettings

    fun setDismissListener(
        listener: OnClickListener
    )

    /**
     * Because the listener comes last, it can be passed as a trailing lambda, and the interval
     * then keeps its default of 300.
     */
    fun setClickListener(
        interval: Long = 300L,
        listener: OnClickListener
    )
}
