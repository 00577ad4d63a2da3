/*
 * Holds process-wide mutable defaults for state layouts. These are an optional id array, per-state
 * view callbacks, layout resources that start at -1, a handler and an interval. The setters only
 * assign fields, without synchronization.
 */
package app.statelayout

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

/**
 * 各种状态布局的全局配置
 */
object StateLayoutConfig {

    var ids: IntArray? = null


    var contentBlock: ((view: View, tag: Any?) -> Unit)? = null


    var loadingBlock: ((view: View, tag: Any?) -> Unit)? = null


    var emptyBlock: ((view: View, tag: Any?) -> Unit)? = null


    var errorBlock: ((view: View, tag: Any?) -> Unit)? = null


    @JvmStatic
    @LayoutRes
    var loadingLayoutRes: Int = -1


    @JvmStatic
    @LayoutRes
    var emptyLayoutRes: Int = -1


    @JvmStatic
    @LayoutRes
    var errorLayoutRes: Int = -1

    /**
     * The default handler shows a state view by making it visible, or by adding it if it is not
     * already a child, and hides it with GONE.
     */
    @JvmStatic
    var handler: StateHandler = StateHandler.DEFAULT

    /**
     * Defaults to the same 500 ms used by DebouncedClickListener.
     */
    @JvmStatic
    var intervalMillis: Long = 500L

    @JvmStatic
    fun setGlobalIds(@IdRes vararg ids: Int) {
        // The vararg arrives as an IntArray and is stored directly, so calling with no ids stores
        // an empty array, not null.
        this.ids = ids
    }

    @JvmStatic
    fun setGlobalContentBlock(block: (view: View, tag: Any?) -> Unit) {
        this.contentBlock = block
    }

    @JvmStatic
    fun setGlobalLoadingBlock(block: (view: View, tag: Any?) -> Unit) {
        this.loadingBlock = block
    }

    @JvmStatic
    fun setGlobalEmptyBlock(block: (view: View, tag: Any?) -> Unit) {
        this.emptyBlock = block
    }

    @JvmStatic
    fun setGlobalErrorBlock(block: (view: View, tag: Any?) -> Unit) {
        this.errorBlock = block
    }
}
