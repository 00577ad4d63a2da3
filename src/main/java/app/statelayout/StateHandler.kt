package app.statelayout

import android.view.View
import com.drake.statelayout.StateLayout
import com.drake.statelayout.Status

/**
 * 状态布局的显示与隐藏处理
 */
interface StateHandler {

    /**
     * 显示状态布局: 已在 [container] 内则设为可见, 否则添加到 [container] 内
     *
     * @param container 当前状态布局
     * @param state     需要显示的状态布局控件
     * @param status    当前状态
     * @param superTag  附带的参数
     */
    fun show(container: StateLayout, state: View, status: Status, superTag: Any?) {
        // indexOfChild gives -1 when state is not a direct child; an attached view is reused, not
        // added twice.
        if (container.indexOfChild(state) != -1) {
            state.visibility = View.VISIBLE
        } else {
            container.addView(state)
        }
    }

    /** 隐藏状态布局 */
    fun hide(container: StateLayout, state: View, status: Status, superTag: Any?) {
        // GONE keeps the view attached, so the next show() only makes it visible again.
        state.visibility = View.GONE
    }

    companion object DEFAULT : StateHandler
}
